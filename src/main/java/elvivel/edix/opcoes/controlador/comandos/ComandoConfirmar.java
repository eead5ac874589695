/*
 * Copies the path typed in the options dialog into the shared options object, saves the options,
 * then closes the dialog and reports success.
 */
package elvivel.edix.opcoes.controlador.comandos;

import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.opcoes.IGU.IDialogoDeOpcoes;
import elvivel.edix.opcoes.modelo.OpcoesGlobal;

public class ComandoConfirmar extends Comando {
	
	private final IDialogoDeOpcoes dialogo;

	public ComandoConfirmar(IDialogoDeOpcoes dialogo){
		this.dialogo = dialogo;
	}

	@Override
	public boolean executar() {
        // The path is set before gravarAlteracoes so that the value just typed is in place when
        // the options are saved.
        OpcoesGlobal.obterInstancia().fixarCaminhoDoDix(this.dialogo.obterCaminhoDoDix());
        OpcoesGlobal.obterInstancia().gravarAlteracoes();

        this.dialogo.fechar();
		
		return true;
	}

}
