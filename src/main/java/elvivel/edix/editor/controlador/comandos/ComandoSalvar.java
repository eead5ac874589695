/*
 * Writes the model to its file, first asking for a file and recording it in the model and window
 * title when none is associated yet.
 */
package elvivel.edix.editor.controlador.comandos;

import elvivel.edix.editor.controlador.IContexto;
import elvivel.edix.util.IGU.AuxiliarIGUGlobal;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.io.File;
import java.io.UncheckedIOException;

public class ComandoSalvar extends Comando
{
	private final IContexto contexto;
	  
	public ComandoSalvar(IContexto contexto)
	{ this.contexto = contexto; }
	 
	
	/**
	 * Returns false on cancel or when the file cannot be written, which makes encadear abort the
	 * calling ComandoAbrir or ComandoNovo.
	 */
	@Override
	public boolean executar()
	{
		try
		{
			// Only a document without a file prompts; after that, later saves reuse the stored
			// file without a dialog.
			if (!contexto.obterModelo().possuiArquivoAssociado())
			{
				File arquivo = AuxiliarIGUGlobal.obterInstancia().
				pedirArquivoASalvar(contexto.obterJanelaPrincipal().comoJFrame());
				
				// The file and title are set before the write, so they stay changed even when the
				// write then fails.
				contexto.obterModelo().fixarArquivo(arquivo);

				contexto.obterJanelaPrincipal().fixarNomeDoDocumento(arquivo.toString());
			}
			
			contexto.obterModelo().escreverNoArquivo();
			return true;
		}
		catch (ExcecaoUsuarioCancelou e)
		{ return false; }	
		catch (UncheckedIOException e)
		{
			// The failure is shown to the user here, so a caller chaining this command only has to
			// react to the false result.
			AuxiliarIGUGlobal.obterInstancia().mostrarMensagemInformativa(
				contexto.obterJanelaPrincipal().comoJFrame(), "Não foi possível salvar: " + e.getMessage());
			return false;
		}
	}
	
}
