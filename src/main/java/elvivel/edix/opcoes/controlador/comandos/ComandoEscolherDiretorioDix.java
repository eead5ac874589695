/*
 * Asks the user for a directory, with the options dialog as parent, and shows its absolute path in
 * the dialog's path field. When the user cancels, it returns false and leaves the field unchanged.
 */
package elvivel.edix.opcoes.controlador.comandos;

import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.opcoes.IGU.IDialogoDeOpcoes;
import elvivel.edix.util.IGU.AuxiliarIGUGlobal;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.io.File;

public class ComandoEscolherDiretorioDix extends Comando {

	private final IDialogoDeOpcoes dialogo;

	public ComandoEscolherDiretorioDix(IDialogoDeOpcoes dialogo) {
		this.dialogo = dialogo;
	}

	@Override
	public boolean executar() {
		try {
			File file = AuxiliarIGUGlobal.obterInstancia().pedirDiretorio(
					this.dialogo.comoJDialog());
			// The absolute path is stored, not the File as returned.
			this.dialogo.fixarCaminhoDoDix(file.getAbsolutePath());
		} catch (ExcecaoUsuarioCancelou e) {
			return false;
		}
		
		return true;

	}

}
