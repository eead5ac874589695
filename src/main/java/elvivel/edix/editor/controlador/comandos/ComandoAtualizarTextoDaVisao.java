/*
 * Pushes the model's text into the main window's edit pane, the reverse of
 * ComandoAtualizarTextoDoModelo; it always returns true.
 */
package elvivel.edix.editor.controlador.comandos;

import elvivel.edix.editor.controlador.IContexto;

public class ComandoAtualizarTextoDaVisao extends Comando {

    private final IContexto contexto;

    public ComandoAtualizarTextoDaVisao(IContexto contexto) {
        this.contexto = contexto;
    }

    @Override
    public boolean executar() {
        String conteudoDoModelo = contexto.obterModelo().obterConteudo();
        contexto.obterJanelaPrincipal().atualizarConteudoDoPainelDeEdicao(conteudoDoModelo);
        return true;
    }
}
