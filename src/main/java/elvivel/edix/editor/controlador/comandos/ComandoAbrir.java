/*
 * Opens a file into the editor: if the model has unsaved changes and the user chooses to save,
 * ComandoSalvar is chained first, then a file is asked for, loaded into the model and its name
 * shown in the main window. When a prompt throws ExcecaoUsuarioCancelou or the chained save
 * returns false, nothing is loaded and false is returned.
 */
package elvivel.edix.editor.controlador.comandos;

import elvivel.edix.editor.controlador.IContexto;
import elvivel.edix.util.IGU.AuxiliarIGUGlobal;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.io.File;

public class ComandoAbrir extends Comando
{
	private final IContexto contexto;
	
	public ComandoAbrir(IContexto contexto)
	{
		this.contexto = contexto;
	}
	
	@Override
	public boolean executar()
	{
		try
		{
			if(contexto.obterModelo().foiModificado())
			{
				if(AuxiliarIGUGlobal.obterInstancia().usuarioQuerSalvar(
						contexto.obterJanelaPrincipal().comoJFrame()))
				{	this.encadear(new ComandoSalvar(contexto));	}
			}
			
			File arquivo = AuxiliarIGUGlobal.obterInstancia().
			pedirArquivoAAbrir(contexto.obterJanelaPrincipal().comoJFrame());
			
			contexto.obterModelo().fixarArquivo(arquivo);		
			contexto.obterModelo().carregarConteudoDoArquivo();
			
			contexto.obterJanelaPrincipal().fixarNomeDoDocumento(arquivo.toString());
			return true;
		}
		catch (ExcecaoUsuarioCancelou e)
		{
			
		}
		return false;
	}
}
