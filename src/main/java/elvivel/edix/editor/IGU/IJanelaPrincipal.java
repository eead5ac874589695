/*
 * Operations the main window offers to the rest of the program: setting its title, replacing or
 * reading the editor text and its Swing document, showing errors and the caret's line and column,
 * and subscribing observers to its actions.
 */
package elvivel.edix.editor.IGU;

import elvivel.edix.editor.controlador.AcoesDoEditor;
import elvivel.edix.editor.controlador.INotificador;

import javax.swing.JFrame;
import javax.swing.text.Document;

public interface IJanelaPrincipal
{
    void fixarNomeDoDocumento(String nomeDoDocumento);

    void resetar();

    void cadastrarObservador(INotificador<AcoesDoEditor> observador);

    void atualizarConteudoDoPainelDeEdicao(String novoConteudo);

    void fixarErros(String[] lista);

    String obterTextoDoPainelDeEdicao();

    JFrame comoJFrame();

    Document obterDocumentDoPainelDeEdicao();

    int obterPosicaoDoCursor();

    void atualizarLinhaEColunaDoCursor(int linha, int coluna);
}
