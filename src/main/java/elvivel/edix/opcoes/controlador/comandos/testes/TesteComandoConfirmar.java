/*
 * Unit tests for ComandoConfirmar that swap the global options for a mock and use a mock dialog.
 * They check that one execution stores the typed path, saves and closes.
 */
package elvivel.edix.opcoes.controlador.comandos.testes;

import elvivel.edix.opcoes.controlador.comandos.ComandoConfirmar;
import elvivel.edix.opcoes.controlador.testes.MockDialogoDeOpcoes;
import elvivel.edix.opcoes.controlador.testes.MockOpcoes;
import elvivel.edix.opcoes.modelo.OpcoesGlobal;

import junit.framework.TestCase;

public class TesteComandoConfirmar extends TestCase {

	private MockOpcoes mockOpcoes;
	private ComandoConfirmar comando;
	private MockDialogoDeOpcoes mockDialogoDeOpcoes;

	protected void setUp() throws Exception {
		this.mockOpcoes = new MockOpcoes();
		// Installing the mock as the global instance lets the command's calls to OpcoesGlobal be
		// recorded. tearDown resets it to null so later tests do not see it.
		OpcoesGlobal.fixarInstancia(this.mockOpcoes);

		this.mockDialogoDeOpcoes = new MockDialogoDeOpcoes();

		this.comando = new ComandoConfirmar(this.mockDialogoDeOpcoes);
	}

	protected void tearDown() throws Exception {
		OpcoesGlobal.fixarInstancia(null);
	}

	// "Mainline" test
	public void testeComandoFixaOCaminhoNasOpcoes(){
		this.mockDialogoDeOpcoes.caminhoDoDix = "novo caminho";
		
		this.comando.executar();
		
		assertEquals("novo caminho", this.mockOpcoes.ultimoCaminhoDixFixado );
	}
	
	// "Mainline" test
	public void testeComandoFechaODialogo(){		
		this.comando.executar();
		
		assertTrue(this.mockDialogoDeOpcoes.fechou);
	}
	
	// "Mainline" test
	public void testeComandoSalvaAlteracoes(){		
		this.comando.executar();
		
		assertTrue(this.mockOpcoes.gravouAlteracoes);
	}

}
