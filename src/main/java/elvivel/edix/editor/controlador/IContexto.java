package elvivel.edix.editor.controlador;

import elvivel.edix.editor.IGU.IJanelaPrincipal;
import elvivel.edix.editor.modelo.IModelo;

//Contexto acarreta as dependencias necessarias a todos os comandos
public interface IContexto
{
	/**
	 * Commands reach the window and the model only through these.
	 */
	IJanelaPrincipal obterJanelaPrincipal();

	IModelo obterModelo();
}
