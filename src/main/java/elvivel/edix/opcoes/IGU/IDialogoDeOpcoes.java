package elvivel.edix.opcoes.IGU;

import elvivel.edix.editor.controlador.INotificador;
import elvivel.edix.opcoes.controlador.AcoesDasOpcoes;

import javax.swing.JDialog;

/**
 * Descreve um pequeno dialogo no qual o usuario pode alterar algumas opções do
 * mesmo.
 * 
 */
public interface IDialogoDeOpcoes {

	/**
	 * Adiciona um novo elemento a lista de observadores.
	 * 
	 * @param observador
	 *            O elemento a ser adicionado.
	 */
	void cadastrarObservador(INotificador<AcoesDasOpcoes> observador);

	/**
	 * Fecha o dialogo.
	 */
	void fechar();
	
	/**
	 * Obtém o caminho digitado pelo usuário.
	 * 
	 * @return O texto digitado.
	 */
	String obterCaminhoDoDix();
	
	/**
	 * Fixar o caminho do Dix.
	 * 
	 * @param caminho
	 *            O path.
	 */
	void fixarCaminhoDoDix(String caminho);

	/**
	 * Para ser usado como argumento em escolher diretorio
	 * 
	 * @return this
	 */
	JDialog comoJDialog();

}
