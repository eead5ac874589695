package elvivel.edix.editor.controlador.comandos;

import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

/**
 *  
 * Toda ação da interface gráfica do Aplicativo deve ser implementada
 * através de uma classe derivada desta.
 * 
 */
public abstract class Comando
{
	/**
	 * Returns false to signal cancellation; encadear turns that result into
	 * ExcecaoUsuarioCancelou.
	 */
	public abstract boolean executar();
	
	
	/**
	 * Executa o comando dado, tratando uma execução malsucedida como cancelamento
	 * 
	 * @param comando o comando para encadear
	 * @throws ExcecaoUsuarioCancelou caso a execução do comando retorne falso 
	 */
	public void encadear(Comando comando)
	throws ExcecaoUsuarioCancelou
	{
		// Throwing stops the caller's try block at the first step that returned false.
		if(!comando.executar())
		{	throw new ExcecaoUsuarioCancelou("Usuário cancelou a operação.");	}
	}
	
}
