/*
 * Tests ComandoEscolherDiretorioDix with a mock dialog and a mock GUI helper installed as the
 * global instance. It covers a chosen directory and a cancelled choice.
 */
package elvivel.edix.opcoes.controlador.comandos.testes;

import elvivel.edix.editor.controlador.comandos.testes.TesteAbstratoDoComando;
import elvivel.edix.opcoes.controlador.comandos.ComandoEscolherDiretorioDix;
import elvivel.edix.opcoes.controlador.testes.MockDialogoDeOpcoes;
import elvivel.edix.util.IGU.AuxiliarIGUGlobal;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.io.File;

import junit.framework.TestCase;

public class TesteComandoEscolherDiretorioDix extends TestCase {

	private ComandoEscolherDiretorioDix comando;
	private TesteAbstratoDoComando.MockAuxiliarIGU mockAuxiliarIGU;
	private MockDialogoDeOpcoes mockDialogoDeOpcoes;

	protected void setUp() throws Exception {

		this.mockDialogoDeOpcoes = new MockDialogoDeOpcoes();
		this.comando = new ComandoEscolherDiretorioDix(
				this.mockDialogoDeOpcoes);
		
		this.mockAuxiliarIGU = new TesteAbstratoDoComando.MockAuxiliarIGU();
		// The command looks up the helper through AuxiliarIGUGlobal, so the mock must be installed
		// before executar runs. tearDown clears it afterwards.
		AuxiliarIGUGlobal.fixarInstancia(this.mockAuxiliarIGU);
	}

	protected void tearDown() throws Exception {
		AuxiliarIGUGlobal.fixarInstancia(null);
	}
	
	// "Mainline" test
	public void testeDiretorioEscolhidoÉFixadoNoDialogo(){
		this.mockAuxiliarIGU.diretorio = new File("/teste");
		this.mockDialogoDeOpcoes.caminhoDoDix = "";
		
		assertTrue( this.comando.executar() );
		
		// The expected value is the absolute form of /teste, because the command stores
		// getAbsolutePath rather than the File as given.
		assertEquals(this.mockAuxiliarIGU.diretorio.getAbsolutePath(), this.mockDialogoDeOpcoes.ultimoCaminhoDoDixFixado);
	}
	
	// "Cancel" test
	public void testeAoCancelarComandoRetornaFalso(){
		// The mock is given a cancel exception so the command takes its catch branch and returns
		// false.
		this.mockAuxiliarIGU.excecao = new ExcecaoUsuarioCancelou("cancelar");
		
		assertFalse( this.comando.executar() );			
	}
}
