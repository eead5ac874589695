/*
 * Starts the editor: builds the window and model, lets Controlador wire them together, calls
 * iniciarVerificacaoComODTD on the model, then shows the window.
 */
package elvivel.edix;

import elvivel.edix.editor.IGU.JanelaPrincipal;
import elvivel.edix.editor.controlador.Controlador;
import elvivel.edix.editor.modelo.IModelo;
import elvivel.edix.editor.modelo.Modelo;

public class Edix
{
    public static void main(String[] args)
    {
        JanelaPrincipal janela = new JanelaPrincipal();
        IModelo modelo = new Modelo();
        new Controlador(janela, modelo);
        modelo.iniciarVerificacaoComODTD();
        janela.setVisible(true);
    }
}
