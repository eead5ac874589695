/*
 * Starts an empty document: when the model has unsaved changes and the user chooses to save,
 * ComandoSalvar is chained first, then both model and window are reset.
 */
package elvivel.edix.editor.controlador.comandos;

import elvivel.edix.editor.controlador.IContexto;
import elvivel.edix.util.IGU.AuxiliarIGUGlobal;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

public class ComandoNovo extends Comando
{
	private final IContexto contexto;
	  
	public ComandoNovo(IContexto contexto)
	{ this.contexto = contexto; }
	 
	
	@Override
	public boolean executar()
	{
		try
		{
			if (contexto.obterModelo().foiModificado())
			{
				if(AuxiliarIGUGlobal.obterInstancia().usuarioQuerSalvar(
							contexto.obterJanelaPrincipal().comoJFrame()))
				{	this.encadear(new ComandoSalvar(contexto));	}
			}

			contexto.obterModelo().resetar();
			contexto.obterJanelaPrincipal().resetar();
		}
		catch (ExcecaoUsuarioCancelou e)
		{	}

		// Returns true even when the save is cancelled or fails; in that case both resets are
		// skipped and the document stays as it was.
		return true;
	}
	
}
