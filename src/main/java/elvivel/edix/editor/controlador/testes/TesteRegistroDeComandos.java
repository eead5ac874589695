/*
 * Tests the command registry: a registered command comes back as the same object, and an
 * unregistered key gives a ComandoNulo.
 */
package elvivel.edix.editor.controlador.testes;

import elvivel.edix.editor.controlador.IRegistroDeComandos;
import elvivel.edix.editor.controlador.RegistroDeComandos;
import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoNulo;

import junit.framework.TestCase;

public class TesteRegistroDeComandos extends TestCase {

	IRegistroDeComandos<Integer> registro;

	protected void setUp() throws Exception {
		registro = new RegistroDeComandos<Integer>();
	}
	
	public void testeAposCadastrarObtemSeOMesmoComando() {
		Comando comando = new ComandoNulo();
		registro.cadastrar(1, comando );
		assertSame(comando, registro.obterComando(1));
	}
	
	/**
	 * The registry is empty here, so the lookup must fall back to a ComandoNulo rather than return
	 * nothing.
	 */
	public void testeObtemComandoNuloSeEleNaoEstiverCadastrado() {
		assertTrue(registro.obterComando(1) instanceof ComandoNulo);
	}
}
