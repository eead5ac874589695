/*
 * Checks that executing ComandoFechar calls fechar on a mock dialog, which records the call in its
 * fechou flag.
 */
package elvivel.edix.opcoes.controlador.comandos.testes;

import elvivel.edix.opcoes.controlador.comandos.ComandoFechar;
import elvivel.edix.opcoes.controlador.testes.MockDialogoDeOpcoes;

import junit.framework.TestCase;

public class TesteComandoFechar extends TestCase {

	private ComandoFechar comando;
	private MockDialogoDeOpcoes mockDialogoDeOpcoes;

	protected void setUp() throws Exception {

		this.mockDialogoDeOpcoes = new MockDialogoDeOpcoes();
		this.comando = new ComandoFechar(this.mockDialogoDeOpcoes);
	}

	// "Mainline" test
	public void testeComandoFechaODialogo() {
		// The return value is not checked here, only the close call.
		this.comando.executar();

		assertTrue(this.mockDialogoDeOpcoes.fechou);
	}

}
