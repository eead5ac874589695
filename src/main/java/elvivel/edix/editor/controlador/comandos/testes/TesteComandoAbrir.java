/*
 * Tests the open command against the shared fixture. The command must ask for a file, hand that
 * same File to the model, ask the model to load it, and set the document name. A subclass
 * overrides encadear so tests can see whether a save was chained and with which command, and can
 * make that save throw a cancellation.
 */
package elvivel.edix.editor.controlador.comandos.testes;

import elvivel.edix.editor.controlador.IContexto;
import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoAbrir;
import elvivel.edix.editor.controlador.comandos.ComandoSalvar;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.io.File;

public class TesteComandoAbrir extends TesteAbstratoDoComando {

	/**
	 * Replaces chaining with a recorder that never runs the received command. It throws
	 * ExcecaoUsuarioCancelou when usuarioQuerCancelar is set.
	 */
	private final class ComandoAbrirMock extends ComandoAbrir {
		boolean	encadeou ;
		Comando	comandoRecebido ;
		boolean	usuarioQuerCancelar ;
		public ComandoAbrirMock(IContexto contexto) {
			super(contexto);
		}
		@Override public void encadear(Comando comando) throws ExcecaoUsuarioCancelou {
			encadeou = true ;
			this.comandoRecebido = comando ;
			if (usuarioQuerCancelar) throw new ExcecaoUsuarioCancelou("");
		}
	}

	@Override
	protected Comando criarComando() {
		return (new ComandoAbrir(contexto)) ;
	}

	public void testeAbrirAlteraOArquivoDoModelo() {
		comando.executar() ;

		// assertSame requires the very File object returned by the dialog, not an equal one.
		assertSame (mockAuxiliarIGU.arquivo, mockModelo.arquivo) ;
	}

	public void testeAbrirPedeProModeloCarregarConteudo() {
		comando.executar() ;

		assertTrue (mockModelo.pediuPraCarregarConteudoComArquivo) ;
	}
	
	public void testeAbrirPedeParaAVisaoUmNomeDeArquivo() {
		comando.executar() ;
		assertTrue (mockAuxiliarIGU.pediuArquivoAAbrir) ;
	}
	
	public void testeAbrirFixaONomeDaPagina ()
	{
		mockModelo.possuiArquivoAssociado = false ;
		mockAuxiliarIGU.arquivo = new File ("nome.xml") ;
		comando.executar() ;
		// Compares against the file's toString, so with 'nome.xml' the window must receive exactly
		// 'nome.xml'.
		assertEquals (mockAuxiliarIGU.arquivo.toString(), mockJanelaPrincipal.ultimoNomeFixado) ;
	}
	
	public void testeAbrirPerguntaSeQuerSalvarQuandoOModeloFoiModificado()
	{
		mockModelo.foiModificado = true;
		comando.executar();
		assertTrue (mockAuxiliarIGU.perguntouSeQuerSalvar);
	}
	
	public void testeAbrirNãoPerguntaSeQuerSalvarQuandoOModeloNãoFoiModificado()
	{
		comando.executar();
		assertFalse (mockAuxiliarIGU.perguntouSeQuerSalvar);
	}
	
	public void testeAbrirSalvaSeFoiModificadoEOUsuarioAssimOQuer ()
	{
		// Uses the recording subclass instead of the fixture's command, so no real save runs. Here
		// both flags are true and a ComandoSalvar is expected to be chained; the next two tests
		// each flip one flag and expect no chaining.
		ComandoAbrirMock  comandoMock = new ComandoAbrirMock(contexto);
		mockModelo.foiModificado  = true;
		mockAuxiliarIGU.querSalvar = true;
		comandoMock.executar();
		assertTrue	(comandoMock.encadeou) ;
		assertTrue	(comandoMock.comandoRecebido instanceof ComandoSalvar) ;
	}
	
	public void testeAbrirNãoSalvaSeOUsuarioNãoQuiser ()
	{
		ComandoAbrirMock  comandoMock = new ComandoAbrirMock(contexto);
		mockModelo.foiModificado  = true;
		mockAuxiliarIGU.querSalvar = false;
		comandoMock.executar();
		assertFalse	(comandoMock.encadeou) ;
	}
	
	public void testeAbrirNãoSalvaSeOModeloNãoFoiModificado ()
	{
		ComandoAbrirMock comandoMock = new ComandoAbrirMock(contexto);
		mockModelo.foiModificado  = false;
		mockAuxiliarIGU.querSalvar = true;
		comandoMock.executar();
		assertFalse	(comandoMock.encadeou) ;
	}
	
	public void testeAbrirNãoPedeQualOArquivoAbrirSeFoiModificadoOUsuarioQuerSalvarEFoiCanceladoOSalvar()
	{
		ComandoAbrirMock comandoMock = new ComandoAbrirMock(contexto);
		comandoMock.usuarioQuerCancelar = true;
		mockModelo.foiModificado  = true;
		mockAuxiliarIGU.querSalvar = true;
		// The cancellation thrown by encadear is expected to stop executar before the open dialog
		// is shown.
		comandoMock.executar();
		assertFalse (mockAuxiliarIGU.pediuArquivoAAbrir);
	}
}
