/*
 * Tests the save command against the base class's mocks: a file is asked only when the model has
 * none, the chosen file is given to the model and its name to the main window, the model is always
 * asked to write, and executar returns true, or false when the user cancels or the write throws.
 */
package elvivel.edix.editor.controlador.comandos.testes;

import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoSalvar;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public class TesteComandoSalvar extends TesteAbstratoDoComando {

	@Override
	protected Comando criarComando() {
		return new ComandoSalvar(contexto);
	}

	public void testeSalvarSeOModeloNaoTemArquivoAssociadoÉPedidoParaAVisaoUmNomeDeArquivo() {
		mockModelo.possuiArquivoAssociado = false;
		comando.executar();
		assertTrue(mockAuxiliarIGU.pediuArquivoASalvar);
	}

	public void testeSalvarSeOModeloNaoTemArquivoAssociadoÉFixadoONomeDaPagina() {
		mockModelo.possuiArquivoAssociado = false;
		mockAuxiliarIGU.arquivo = new File("nome.xml");
		comando.executar();
		// The window title is expected to be exactly the chosen File's toString, here "nome.xml".
		assertEquals(mockAuxiliarIGU.arquivo.toString(), mockJanelaPrincipal.ultimoNomeFixado);
	}

	public void testeSalvarSeOModeloTemArquivoAssociadoNãoÉPedidoParaAVisaoUmNomeDeArquivo() {
		mockModelo.possuiArquivoAssociado = true;
		comando.executar();
		assertFalse(mockAuxiliarIGU.pediuArquivoASalvar);
	}

	public void testeSalvarÉPedidoQueOModeloEscrevaOArquivoSeOModeloNãoTiverArquivoAssociado() {
		comando.executar();
		assertTrue(mockModelo.pediuPraEscreverOArquivo);
	}

	public void testeSalvarÉPedidoQueOModeloEscrevaOArquivoSeOModeloTiverArquivoAssociado() {
		mockModelo.possuiArquivoAssociado = true;
		comando.executar();
		assertTrue(mockModelo.pediuPraEscreverOArquivo);
	}

	public void testeSalvarSeOModeloNãoTemArquivoAssociadoÉFixadoUmArquivoParaEle() {
		comando.executar();
		assertSame(mockAuxiliarIGU.arquivo, mockModelo.arquivo);
	}

	public void testeSalvarSeOModeloTemArquivoAssociadoNãoÉFixadoUmArquivoParaEle() {
		mockModelo.possuiArquivoAssociado = true;
		comando.executar();
		// With a file already associated, the model's file must be left untouched, so the field
		// the mock records stays null.
		assertNull(mockModelo.arquivo);
	}

	public void testeSalvarRetornaVerdadeiroSeOUsuarioNaoCancelou() {
		assertTrue(comando.executar());
	}

	public void testeSalvarRetornaFalsoEAvisaSeOArquivoNãoPôdeSerEscrito() {
		// The write fails with an UncheckedIOException; the command must return false and show
		// "Não foi possível salvar: " followed by the exception's message.
		mockModelo = new MockModelo() {
			@Override
			public void escreverNoArquivo() {
				throw new UncheckedIOException("sem permissão", new IOException());
			}
		};
		assertFalse(comando.executar());
		assertEquals("Não foi possível salvar: sem permissão", mockAuxiliarIGU.ultimaMensagemMostrada);
	}

	public void testeSalvarRetornaFalsoSeOUsuarioCancelou() {
		// The cancel exception only comes into play when a file name is asked, so the model is set
		// to have no associated file.
		mockAuxiliarIGU.excecao = new ExcecaoUsuarioCancelou("Mensagem");
		mockModelo.possuiArquivoAssociado = false;
		assertFalse(comando.executar());
	}
}
