/*
 * Copies the edit pane's current text into the model through modificarConteudo, the reverse of
 * ComandoAtualizarTextoDaVisao; it always returns true.
 */
package elvivel.edix.editor.controlador.comandos;

import elvivel.edix.editor.controlador.IContexto;

public class ComandoAtualizarTextoDoModelo extends Comando
{
    private final IContexto contexto;

    public ComandoAtualizarTextoDoModelo(IContexto contexto)
    {
        this.contexto = contexto;
    }

    @Override
    public boolean executar()
    {
        String novoTexto = contexto.obterJanelaPrincipal().obterTextoDoPainelDeEdicao();
        contexto.obterModelo().modificarConteudo(novoTexto);
        return true;
    }
}
