/*
 * Tests the new-document command. It must reset both model and window, and ask about saving only
 * when the model reports changes. A recording subclass intercepts encadear so tests can see
 * whether a ComandoSalvar was chained. It can also make that save cancel, which must leave both
 * model and window unreset.
 */
package elvivel.edix.editor.controlador.comandos.testes;

import elvivel.edix.editor.controlador.IContexto;
import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoNovo;
import elvivel.edix.editor.controlador.comandos.ComandoSalvar;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

public class TesteComandoNovo extends TesteAbstratoDoComando {

	
	/**
	 * Never runs the chained command; it records it and, when usuarioQuerCancelar is set, throws
	 * ExcecaoUsuarioCancelou to simulate a cancelled save.
	 */
	private final class ComandoNovoMock extends ComandoNovo {
		boolean	encadeou ;
		Comando	comandoRecebido ;
		boolean	usuarioQuerCancelar ;
		public ComandoNovoMock(IContexto contexto) {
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
		return new ComandoNovo (contexto) ;
	}

	public void testeNovoResetaOModelo ()
	{
		comando.executar() ;
		assertTrue (mockModelo.resetou) ;
	}

	public void testeNovoResetaAVisao ()
	{
		comando.executar() ;
		assertTrue (mockJanelaPrincipal.resetou) ;
	}
	
	public void testeNovoPerguntaSeQuerSalvarQuandoOModeloFoiModificado()
	{
		mockModelo.foiModificado = true;
		comando.executar();
		assertTrue (mockAuxiliarIGU.perguntouSeQuerSalvar);
	}
	
	public void testeNovoNãoPerguntaSeQuerSalvarQuandoOModeloNãoFoiModificado()
	{
		// With no setup the model's foiModificado stays false, so the command must skip the save
		// question.
		comando.executar();
		assertFalse (mockAuxiliarIGU.perguntouSeQuerSalvar);
	}
	
	public void testeNovoSalvaSeFoiModificadoEOUsuarioAssimOQuer ()
	{
		// This local variable hides the fixture's comando field, so the assertions below read the
		// recording subclass.
		ComandoNovoMock  comando = new ComandoNovoMock(contexto);
		mockModelo.foiModificado  = true;
		mockAuxiliarIGU.querSalvar = true;
		comando.executar();
		assertTrue  (comando.encadeou) ;
		assertTrue  (comando.comandoRecebido instanceof ComandoSalvar) ;
	}
	
	public void testeNovoNãoSalvaSeOUsuarioNãoQuiser ()
	{
		ComandoNovoMock  comando = new ComandoNovoMock(contexto);
		mockModelo.foiModificado  = true;
		mockAuxiliarIGU.querSalvar = false;
		comando.executar();
		assertFalse (comando.encadeou) ;
	}
	
	public void testeNovoNãoSalvaSeOModeloNãoFoiModificado ()
	{
		ComandoNovoMock  comando = new ComandoNovoMock(contexto);
		mockModelo.foiModificado  = false;
		mockAuxiliarIGU.querSalvar = true;
		comando.executar();
		assertFalse  (comando.encadeou) ;
		
	}
	
	public void testeNovoNãoResetaSeFoiModificadoOUsuarioQuerSalvarEFoiCanceladoOSalvar()
	{
		ComandoNovoMock comando = new ComandoNovoMock(contexto);
		comando.usuarioQuerCancelar = true;
		mockModelo.foiModificado  = true;
		mockAuxiliarIGU.querSalvar = true;
		// The exception from encadear is expected to stop executar before either reset happens.
		comando.executar();
		assertFalse (mockJanelaPrincipal.resetou);
		assertFalse (mockModelo.resetou);
	}
}
