/*
 * Opens the options dialog over the main window and always returns true.
 */
package elvivel.edix.editor.controlador.comandos;

import elvivel.edix.editor.controlador.IContexto;
import elvivel.edix.opcoes.IGU.DialogoDeOpcoes;
import elvivel.edix.opcoes.controlador.ControladorDialogoDeOpcoes;

public class ComandoMostrarOpcoes extends Comando {

    private final IContexto contexto;

    public ComandoMostrarOpcoes(IContexto contexto) {
        this.contexto = contexto;
    }

    @Override
    public boolean executar() {
        DialogoDeOpcoes dialogo = new DialogoDeOpcoes(contexto.obterJanelaPrincipal().comoJFrame());
        // The controller is not kept; it is built only for what its constructor does with the
        // dialog, before setVisible shows it.
        new ControladorDialogoDeOpcoes(dialogo);
        dialogo.setVisible(true);
        return true;
    }
}
