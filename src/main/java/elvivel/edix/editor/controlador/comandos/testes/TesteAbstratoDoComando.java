/*
 * Base fixture for command tests. setUp builds a fresh window and model, wraps them in a context,
 * installs a recording dialog helper as the global instance, and only then asks the subclass for
 * the command under test. The nested classes store each request in fields that tests read
 * afterwards. The helper can also be set to throw ExcecaoUsuarioCancelou, which simulates a user
 * cancelling a dialog.
 */
package elvivel.edix.editor.controlador.comandos.testes;

import elvivel.edix.editor.IGU.IJanelaPrincipal;
import elvivel.edix.editor.controlador.AcoesDoEditor;
import elvivel.edix.editor.controlador.IContexto;
import elvivel.edix.editor.controlador.INotificador;
import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.modelo.IModelo;
import elvivel.edix.publicacao.IGU.IProgresso;
import elvivel.edix.publicacao.IGU.ProgressoNulo;
import elvivel.edix.util.IGU.AuxiliarIGUGlobal;
import elvivel.edix.util.IGU.IAuxiliarIGU;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.awt.Component;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;
import javax.swing.text.SimpleAttributeSet;

import junit.framework.TestCase;

public abstract class TesteAbstratoDoComando extends TestCase {

	protected MockJanelaPrincipal mockJanelaPrincipal ;
	protected MockModelo mockModelo ;
	protected MockAuxiliarIGU mockAuxiliarIGU ;
	protected Comando comando ;
	protected IContexto contexto;

	protected void setUp() throws Exception
	{
		mockJanelaPrincipal = new MockJanelaPrincipal () ;
		mockModelo = new MockModelo () ;
		// The anonymous context reads the outer fields on each call, so a test that reassigns
		// mockModelo or mockJanelaPrincipal changes what the command sees.
		contexto = new IContexto()
		{
			@Override
			public IJanelaPrincipal obterJanelaPrincipal()
			{
				return mockJanelaPrincipal;
			}
			@Override
			public IModelo obterModelo()
			{
				return mockModelo;
			}
		};
		mockAuxiliarIGU = new MockAuxiliarIGU () ;
		// Installed before criarComando so the global helper already points at this test's
		// instance when the command is built; each setUp replaces the previous test's helper.
		AuxiliarIGUGlobal.fixarInstancia(mockAuxiliarIGU);
		comando = criarComando () ;
	}

	abstract protected Comando criarComando() ;

	public static class MockAuxiliarIGU implements IAuxiliarIGU
	{

		public boolean querSalvar ;
		/**
		 * Default file returned by both file dialogs, so commands get a non-null File unless a
		 * test assigns another.
		 */
		public File arquivo = new File("");
		public boolean	pediuArquivoASalvar ;
		public boolean perguntouSeQuerSalvar;
		public boolean pediuArquivoAAbrir ;
		public Component pai;
		/**
		 * When set, every dialog method that calls lancarExcecao throws it before recording
		 * anything, leaving pai and its flag untouched.
		 */
		public ExcecaoUsuarioCancelou excecao;
		public boolean pediuLocalizacaoDaPublicacao;
		public boolean pediuNomeDoArquivoRemoto;
		public String ultimaMensagemMostrada;
		public int numeroDaMensagem;
		public File diretorio;
		public String localDePublicaçãoRecebido;
		public final String LOCAL_DE_PUBLICAÇÃO_RETORNADO = "localDePublicacao";
		/**
		 * Counts calls to mostrarMensagemInformativa. It starts at -1 so the very first message is
		 * always stored.
		 */
		private int numeroDeVezes = -1;


    	@Override
        public File pedirArquivoASalvar (Component parent) throws ExcecaoUsuarioCancelou
        {
            lancarExcecao();
			this.pai = parent;
            pediuArquivoASalvar = true ;
            return arquivo ;
        }

    	@Override
        public File pedirArquivoAAbrir(Component parent) throws ExcecaoUsuarioCancelou
        {
    		lancarExcecao();
			this.pai = parent;
            pediuArquivoAAbrir = true ;
            return arquivo ;
        }

    	@Override
        public boolean usuarioQuerSalvar (Component parent) throws ExcecaoUsuarioCancelou {
    		lancarExcecao();
			this.pai = parent;
			this.perguntouSeQuerSalvar = true;
        	return querSalvar;
        }

		private void lancarExcecao() throws ExcecaoUsuarioCancelou {
			if (excecao != null) throw excecao;
		}

		/**
		 * Does not consult excecao: it always records the received location and returns the fixed
		 * constant.
		 */
		@Override
		public String pedirLocalDaPublicacao(Component pai, String localDePublicaçãoAtual)
		throws ExcecaoUsuarioCancelou {
			this.localDePublicaçãoRecebido = localDePublicaçãoAtual;
			this.pediuLocalizacaoDaPublicacao = true;
			return LOCAL_DE_PUBLICAÇÃO_RETORNADO;
		}

		@Override
		public String pedirNomeDoArquivoRemoto (Component parent) throws ExcecaoUsuarioCancelou
		{
			pediuNomeDoArquivoRemoto = true;
			return "";
		}

		@Override
		public void mostrarMensagemInformativa (Component parent, String mensagem)
		{
			// The counter is compared before it is incremented. With numeroDaMensagem 2, call one
			// (counter -1) and call four (counter 2) store their message and the other calls do
			// not.
			if (numeroDaMensagem == numeroDeVezes || numeroDeVezes == -1)
				ultimaMensagemMostrada = mensagem;

			numeroDeVezes ++;
		}

		@Override
		public IProgresso mostrarBarraDeProgresso(Component parent) {
			return new ProgressoNulo();
		}

		@Override
		public File pedirDiretorio(Component parent) throws ExcecaoUsuarioCancelou
		{
			lancarExcecao();
			return diretorio;
		}
	}

	/**
	 * Non-static inner class, so it can only be created through a test instance. It stores each
	 * value the command pushes to the window and returns preset ones.
	 */
	class MockJanelaPrincipal implements IJanelaPrincipal
	{

		INotificador<AcoesDoEditor> ultimoObjetoCadastrado;

		boolean resetou;

		String ultimaMudancaDoModelo;

		String ultimoNomeFixado;

		String [] ultimaListagemDeErros;

		String textoDoPainel;

		String textoDaLinha;

		String textoDaColuna;

		@Override
		public void fixarNomeDoDocumento (String nome) {
			this.ultimoNomeFixado = nome;
		}

		@Override
		public void resetar() {
			this.resetou = true;
		}

		@Override
		public void cadastrarObservador(INotificador<AcoesDoEditor> observador) {
			this.ultimoObjetoCadastrado = observador;
		}

		@Override
		public void atualizarConteudoDoPainelDeEdicao(String  novoTexto) {
			this.ultimaMudancaDoModelo = novoTexto;
		}

		@Override
		public void fixarErros(String [] erros) {
			ultimaListagemDeErros = erros;
		}

		@Override
		public String obterTextoDoPainelDeEdicao() {
			return textoDoPainel;
		}

		@Override
		public JFrame comoJFrame() {
			return new JFrame();
		}

		/**
		 * Builds a new two-line document on every call. The first line, 'umaLinha', occupies
		 * offsets 0 to 7 and the newline sits at 8; cursor-position tests rely on this text.
		 */
		@Override
		public Document obterDocumentDoPainelDeEdicao() {
			PlainDocument document  = new PlainDocument();
			try {
				document.insertString(0, "umaLinha\nOutraLinha", new SimpleAttributeSet());
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
			return document;
		}

		int posicaoDoCursor = 0;

		@Override
		public int obterPosicaoDoCursor() {
			return posicaoDoCursor;
		}

		public void fixarPosicaoDoCursor(int novaPosicao) {
			posicaoDoCursor = novaPosicao;
		}

		@Override
		public void atualizarLinhaEColunaDoCursor(int linha, int coluna) {
			// Stores the numbers as labelled strings so tests can compare exact text such as
			// 'Linha: 1'.
			textoDaLinha = "Linha: " + linha;
			textoDaColuna = "Coluna: " + coluna;
		}
	}
}
