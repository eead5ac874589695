/*
 * Copies the model's current error list into the main window's error display; it always returns
 * true, so chaining it never cancels a caller.
 */
package elvivel.edix.editor.controlador.comandos;

import elvivel.edix.editor.controlador.IContexto;

public class ComandoAtualizarMostradorDeErros extends Comando {
    private final IContexto contexto;

    public ComandoAtualizarMostradorDeErros(IContexto contexto) {
        this.contexto = contexto;
    }
    
    @Override
    public boolean executar() {
        String[] erros = contexto.obterModelo().obterErros();
        contexto.obterJanelaPrincipal().fixarErros(erros);
        return true;
    }
}
