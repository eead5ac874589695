/*
 * Tests the main-window controller: its constructor is expected to register the controller as
 * observer of both window and model, reset the model, and register one command of the right class
 * for each editor action. A subclass swaps in a mock command registry, so each registration test
 * sets the action to capture and then builds a fresh controller. Notification is expected to look
 * the action up in the registry and execute what it returns.
 */
package elvivel.edix.editor.controlador.testes;

import elvivel.edix.editor.IGU.IJanelaPrincipal;
import elvivel.edix.editor.controlador.AcoesDoEditor;
import elvivel.edix.editor.controlador.Controlador;
import elvivel.edix.editor.controlador.INotificador;
import elvivel.edix.editor.controlador.IRegistroDeComandos;
import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoAbrir;
import elvivel.edix.editor.controlador.comandos.ComandoAtualizarMostradorDeErros;
import elvivel.edix.editor.controlador.comandos.ComandoAtualizarMostradorDeLinhaEColunaEmEdicao;
import elvivel.edix.editor.controlador.comandos.ComandoAtualizarTextoDaVisao;
import elvivel.edix.editor.controlador.comandos.ComandoAtualizarTextoDoModelo;
import elvivel.edix.editor.controlador.comandos.ComandoMostrarOpcoes;
import elvivel.edix.editor.controlador.comandos.ComandoNovo;
import elvivel.edix.editor.controlador.comandos.ComandoPublicar;
import elvivel.edix.editor.controlador.comandos.ComandoSair;
import elvivel.edix.editor.controlador.comandos.ComandoSalvar;
import elvivel.edix.editor.controlador.comandos.ComandoSalvarComo;
import elvivel.edix.editor.controlador.comandos.testes.MockModelo;
import elvivel.edix.editor.modelo.IModelo;

import javax.swing.JFrame;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;
import javax.swing.text.SimpleAttributeSet;

import junit.framework.TestCase;

public class TesteControladorJanelaPrincipal extends TestCase {

	private Controlador controlador;
	private MockModelo mockModelo;
	private MockJanelaPrincipal mockJanelaPrincipal;
	private MockRegistroDeComandos<AcoesDoEditor> mockRegistroDeComandos;

	/**
	 * Window stub: only cadastrarObservador keeps state; the other methods do nothing or return
	 * fixed values.
	 */
	private class MockJanelaPrincipal implements IJanelaPrincipal {

		INotificador<AcoesDoEditor> ultimoObjetoCadastrado;

		public void fixarNomeDoDocumento(String nomeDoArquivo) {
		}

		public void resetar() {
		}

		public void cadastrarObservador(INotificador<AcoesDoEditor> observador) {
			ultimoObjetoCadastrado = observador;
		}

		public void atualizarConteudoDoPainelDeEdicao(String documento) {
		}

		public void fixarErros(String[] erros) {
		}

		public String obterTextoDoPainelDeEdicao() {
			return null;
		}

		public JFrame comoJFrame() {
			return new JFrame();
		}

		public void atualizarLinhaEColunaDoCursor(int linha, int coluna) {
		}

		/**
		 * Builds a new two-line plain document on each call; the insert at offset 0 of an empty
		 * document cannot raise BadLocationException.
		 */
		public Document obterDocumentDoPainelDeEdicao() {
			Document doc = new PlainDocument();
			try {
				doc.insertString(0, "umaLinha\nOutraLinha",
						new SimpleAttributeSet());
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
			return doc;
		}

		public int obterPosicaoDoCursor() {
			return 0;
		}

	}

	/**
	 * Controller whose registry factory returns the test's mock. The registration tests read
	 * comandoRecebido right after construction, so they depend on the factory being called and the
	 * commands registered during the constructor.
	 */
	private class ControladorMock extends Controlador {

		public ControladorMock(IJanelaPrincipal janelaPrincipal, IModelo modelo) {
			super(janelaPrincipal, modelo);
		}

		/**
		 * Reads the outer field at call time, so the mock must exist and have acao set before this
		 * controller is built.
		 */
		protected IRegistroDeComandos<AcoesDoEditor> criarRegistroDeComandos() {
			return mockRegistroDeComandos;
		}

	}

	/**
	 * The plain controller built here uses its own registry; it is the one the observer and reset
	 * tests check. The mock registry is created afterwards and is used only by ControladorMock
	 * instances.
	 */
	protected void setUp() throws Exception {
		mockJanelaPrincipal = new MockJanelaPrincipal();
		mockModelo = new MockModelo();
		controlador = new Controlador(mockJanelaPrincipal, mockModelo);
		mockRegistroDeComandos = new MockRegistroDeComandos<AcoesDoEditor>();
	}

	protected void tearDown() throws Exception {
		mockRegistroDeComandos = null;
	}

	/**
	 * No explicit start call: building the controller in setUp must already have registered it
	 * with the window.
	 */
	public void testeIniciarSeCadastraNaJanelaParaReceberNotificacoes() {
		assertSame(controlador, mockJanelaPrincipal.ultimoObjetoCadastrado);
	}

	public void testeIniciarSeCadastraNoModeloParaReceberNotificacoes() {
		assertSame(controlador, mockModelo.ultimoObjetoCadastrado);
	}

	public void testeIniciarResetaOModelo() {
		assertTrue(mockModelo.resetou);
	}

	/**
	 * Each registration test has the same shape: choose the action to capture, build a
	 * ControladorMock, then check the class of the command registered for that action.
	 */
	public void testeIniciarCadastraAcaoNovo() {
		mockRegistroDeComandos.acao = AcoesDoEditor.NOVO;
		new ControladorMock(mockJanelaPrincipal, mockModelo);
		assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoNovo);
	}

	public void testeIniciarCadastraAcaoAbrir() {
		mockRegistroDeComandos.acao = AcoesDoEditor.ABRIR;
		new ControladorMock(mockJanelaPrincipal, mockModelo);
		assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoAbrir);
	}

	public void testeIniciarCadastraAcaoPublicar() {
		mockRegistroDeComandos.acao = AcoesDoEditor.PUBLICAR;
		new ControladorMock(mockJanelaPrincipal, mockModelo);
		assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoPublicar);
	}

	public void testeIniciarCadastraAcaoSalvar() {
		mockRegistroDeComandos.acao = AcoesDoEditor.SALVAR;
		new ControladorMock(mockJanelaPrincipal, mockModelo);
		assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoSalvar);
	}

	public void testeIniciarCadastraAcaoSalvarComo() {
		mockRegistroDeComandos.acao = AcoesDoEditor.SALVARCOMO;
		new ControladorMock(mockJanelaPrincipal, mockModelo);
		assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoSalvarComo);
	}

	public void testeIniciarCadastraAcaoSair() {
		mockRegistroDeComandos.acao = AcoesDoEditor.SAIR;
		new ControladorMock(mockJanelaPrincipal, mockModelo);
		assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoSair);
	}

	public void testeIniciarCadastraAcaoAtualizarTextoDoModelo() {
		mockRegistroDeComandos.acao = AcoesDoEditor.ATUALIZARTEXTODOMODELO;
		new ControladorMock(mockJanelaPrincipal, mockModelo);
		assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoAtualizarTextoDoModelo);
	}

	public void testeIniciarCadastraAcaoAtualizarTextoDaVisao() {
		mockRegistroDeComandos.acao = AcoesDoEditor.ATUALIZARTEXTODAVISAO;
		new ControladorMock(mockJanelaPrincipal, mockModelo);
		assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoAtualizarTextoDaVisao);
	}

	public void testeIniciarCadastraAcaoAtualizarMostradorDeErro() {
		mockRegistroDeComandos.acao = AcoesDoEditor.ATUALIZARMOSTRADORDEERROS;
		new ControladorMock(mockJanelaPrincipal, mockModelo);
		assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoAtualizarMostradorDeErros);
	}

	public void testeIniciarCadastraAcaoMostrarOpcoes() {
		mockRegistroDeComandos.acao = AcoesDoEditor.MOSTRAROPCOES;
		new ControladorMock(mockJanelaPrincipal, mockModelo);
		assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoMostrarOpcoes);
	}

	public void testeIniciarCadastraAcaoAtualizarMostradorDeLinhaEColunaEmEdicao() {
		mockRegistroDeComandos.acao = AcoesDoEditor.ATUALIZARMOSTRADORDELINHAECOLUNAEMEDICAO;
		new ControladorMock(mockJanelaPrincipal, mockModelo);
		assertTrue(mockRegistroDeComandos.comandoRecebido instanceof ComandoAtualizarMostradorDeLinhaEColunaEmEdicao);
	}
	
	/**
	 * The mock registry returns this stub for any action, so ABRIR just triggers a notification;
	 * the flag proves the controller executed what the registry returned.
	 */
	public void testeNotificarBuscaNoRegistroOComandoAExecutar(){
		final boolean[] executou = new boolean[1];
		executou[0] = false;
		mockRegistroDeComandos.respostaAoObterComando = new Comando() {
			
			@Override
			public boolean executar() {
				executou[0] = true;
				return true;
			}
		};
		new ControladorMock(mockJanelaPrincipal, mockModelo).notificar(AcoesDoEditor.ABRIR);
		assertTrue(executou[0]);
	}
}
