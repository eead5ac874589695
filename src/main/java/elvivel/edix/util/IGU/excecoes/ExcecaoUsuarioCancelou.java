/*
 * Message-only subclass of the parent checked exception, so any handler catching the parent also
 * catches it.
 */
package elvivel.edix.util.IGU.excecoes;

public class ExcecaoUsuarioCancelou extends ExcecaoInterfaceGrafica {

	private static final long serialVersionUID = -2905882553846633475L;

	public ExcecaoUsuarioCancelou(String mensagem) {
		super(mensagem);
	}

}
