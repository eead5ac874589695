/*
 * Tests the save-as command: unlike plain save, it asks for a file name, assigns that file to the
 * model, asks the model to write, fixes the window name and reports write failures.
 */
package elvivel.edix.editor.controlador.comandos.testes;

import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoSalvarComo;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

public class TesteComandoSalvarComo extends TesteAbstratoDoComando {

	@Override
	protected Comando criarComando() {
		return new ComandoSalvarComo(contexto);
	}
	
	public void testeSalvarComoPedeAoModeloPraEscreverOArquivo(){
		comando.executar();
		assertTrue(mockModelo.pediuPraEscreverOArquivo);		
	}

	public void testeSalvarComoAlteraOArquivoDoModelo(){
		comando.executar();
		assertSame(mockAuxiliarIGU.arquivo, mockModelo.arquivo);
	}

	public void testeSalvarComoPedeParaAVisaoUmNomeDeArquivo(){
		comando.executar();
		assertTrue(mockAuxiliarIGU.pediuArquivoASalvar);
	}

	/**
	 * The message is the same prefix and exception text as plain save; this test checks only the
	 * message, not the return value.
	 */
	public void testeSalvarComoAvisaSeOArquivoNãoPôdeSerEscrito(){
		mockModelo = new MockModelo() {
			@Override
			public void escreverNoArquivo() {
				throw new UncheckedIOException("sem permissão", new IOException());
			}
		};
		comando.executar();
		assertEquals("Não foi possível salvar: sem permissão", mockAuxiliarIGU.ultimaMensagemMostrada);
	}

	/**
	 * The name set on the main window is the chosen file's toString, here "nome.xml".
	 */
	public void testeSalvarComoFixaONomeDaPagina(){
		mockModelo.possuiArquivoAssociado = false;
		mockAuxiliarIGU.arquivo = new File("nome.xml");
		comando.executar();
		assertEquals(mockAuxiliarIGU.arquivo.toString(), mockJanelaPrincipal.ultimoNomeFixado);
	}
}
