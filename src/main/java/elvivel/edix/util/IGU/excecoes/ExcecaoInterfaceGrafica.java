/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package elvivel.edix.util.IGU.excecoes;

public class ExcecaoInterfaceGrafica extends Exception {

	private static final long serialVersionUID = 6905198452284058607L;

	public ExcecaoInterfaceGrafica(String mensagem) {
		super(mensagem);
	}

}
