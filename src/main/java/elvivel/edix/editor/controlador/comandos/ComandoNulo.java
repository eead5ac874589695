/*
 * Does nothing and returns true, so any caller treats it as success.
 */
package elvivel.edix.editor.controlador.comandos;

public class ComandoNulo extends Comando {

    @Override
    public boolean executar() {
        return true;
    }
}
