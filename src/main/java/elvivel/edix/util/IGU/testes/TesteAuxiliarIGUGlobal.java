/*
 * JUnit 3 tests of the global holder: a fixed instance comes back as the same object, and with
 * none fixed an AuxiliarIGU is expected.
 */
package elvivel.edix.util.IGU.testes;

import elvivel.edix.util.IGU.AuxiliarIGU;
import elvivel.edix.util.IGU.AuxiliarIGUGlobal;
import elvivel.edix.util.IGU.IAuxiliarIGU;

import junit.framework.TestCase;

public class TesteAuxiliarIGUGlobal extends TestCase {

	@Override
	protected void tearDown() throws Exception {
		// Resetting to null after each test keeps the default-instance test independent of run
		// order.
		AuxiliarIGUGlobal.fixarInstancia(null);
	}

	public void testeObterInstanciaRetornaInstanciaFixada() {
		IAuxiliarIGU auxiliar = new AuxiliarIGU();
		
		AuxiliarIGUGlobal.fixarInstancia(auxiliar);
		assertSame(auxiliar, AuxiliarIGUGlobal.obterInstancia());
		
	}
	
	public void testeObterInstanciaRetornaUmaInstanceDeAuxiliarIGUPorDefault() {
		assertTrue(AuxiliarIGUGlobal.obterInstancia() instanceof AuxiliarIGU);
	}
}
