/*
 * Ends the process with exit status 0; the return statement is never reached.
 */
package elvivel.edix.editor.controlador.comandos;

public class ComandoSair extends Comando
{
	@Override
	public boolean executar()
	{
		System.exit(0);
		return true;
	}
}
