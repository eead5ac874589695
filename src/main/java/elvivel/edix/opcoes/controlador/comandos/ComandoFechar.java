/*
 * Closes the options dialog without saving anything. The controller registers it for the cancel
 * action, and it always returns true.
 */
package elvivel.edix.opcoes.controlador.comandos;

import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.opcoes.IGU.IDialogoDeOpcoes;

public class ComandoFechar extends Comando {

	private final IDialogoDeOpcoes dialogo;

	public ComandoFechar(IDialogoDeOpcoes dialogo) {
		this.dialogo = dialogo;
	}

	@Override
	public boolean executar() {
		this.dialogo.fechar();
		return true;
	}

}
