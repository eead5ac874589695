/*
 * Checks Comando.encadear with a stub command whose executar records the call and returns a
 * configurable result. Chaining must run the other command, and a false result must surface as
 * ExcecaoUsuarioCancelou rather than as any other exception.
 */
package elvivel.edix.editor.controlador.comandos.testes;

import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import junit.framework.TestCase;

public class TesteComando extends TestCase {

	private ComandoMock comando1;
	private ComandoMock comando2;
	
	private final class ComandoMock extends Comando
	{
		boolean executarFoiChamado;
		boolean valorDeRetorno = true;
		
		@Override
		public boolean executar() 
		{
			executarFoiChamado = true; 
			return valorDeRetorno;
		}
	}

	protected void setUp() throws Exception 
	{
		comando1 = new ComandoMock ();
		comando2 = new ComandoMock ();
	}	
	
	public void testeEncadearChamaOMetodoExecutarDoOutroComOsMesmosParametros() throws Exception
	{
		comando2.valorDeRetorno = true ;
		comando1.encadear (comando2);
		assertTrue (comando2.executarFoiChamado) ;
	}
	
	public void testeSeOExecutarRetornarFalsoOExecutarLancaUmaExcecao()
	{
		comando2.valorDeRetorno = false ;
		try
		{
			comando1.encadear(comando2);
			fail("Exceção não lançada.");
		}	
		catch (ExcecaoUsuarioCancelou e) {
			//com certeza isto era pra ter ocorrido.
		}
		catch (Exception e){
			// This catch comes after the specific one, so only exceptions other than
			// ExcecaoUsuarioCancelou reach it and fail the test.
			fail("Exceção errada foi lançada.");
		}
	}
}
