/*
 * Test double for the options dialog that records calls instead of showing anything. It keeps the
 * registered observer, whether the dialog was closed and the last Dix path it was given. It
 * returns whatever path the test put in caminhoDoDix.
 */
package elvivel.edix.opcoes.controlador.testes;

import elvivel.edix.editor.controlador.INotificador;
import elvivel.edix.opcoes.IGU.IDialogoDeOpcoes;
import elvivel.edix.opcoes.controlador.AcoesDasOpcoes;

import javax.swing.JDialog;

public class MockDialogoDeOpcoes implements IDialogoDeOpcoes {

    public INotificador<AcoesDasOpcoes> ultimoObjetoCadastrado;

    public boolean fechou;

    public String caminhoDoDix;

    public String ultimoCaminhoDoDixFixado;

    public void cadastrarObservador(INotificador<AcoesDasOpcoes> observador) {
        ultimoObjetoCadastrado = observador;
    }

    public void fechar() {
        fechou = true;
    }

    public String obterCaminhoDoDix() {
        return caminhoDoDix;
    }

    public void fixarCaminhoDoDix(String caminho) {
        ultimoCaminhoDoDixFixado = caminho;
    }

    /**
     * Returns a new JDialog on every call, never shown.
     */
    public JDialog comoJDialog() {
        return new JDialog();
    }

}
