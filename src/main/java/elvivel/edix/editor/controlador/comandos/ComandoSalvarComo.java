/*
 * Always asks for a new file, associates it with the model and window title, then writes the model
 * there; a failed write is shown to the user, and a cancelled dialog skips every later step.
 */
package elvivel.edix.editor.controlador.comandos;

import elvivel.edix.editor.controlador.IContexto;
import elvivel.edix.util.IGU.AuxiliarIGUGlobal;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.io.File;
import java.io.UncheckedIOException;

public class ComandoSalvarComo extends Comando
{
	private final IContexto contexto;
	  
	public ComandoSalvarComo(IContexto contexto)
	{ this.contexto = contexto; }
	 
	
	@Override
	public boolean executar()
	{
		try
		{
			File arquivo = AuxiliarIGUGlobal.obterInstancia().
			pedirArquivoASalvar(contexto.obterJanelaPrincipal().comoJFrame());
		
			// The file and title change before the write, so they stay changed even when the write
			// fails.
			contexto.obterModelo().fixarArquivo(arquivo);
			contexto.obterJanelaPrincipal().fixarNomeDoDocumento(arquivo.toString());

			contexto.obterModelo().escreverNoArquivo();
		}
		catch (ExcecaoUsuarioCancelou e)
		{	   }
		catch (UncheckedIOException e)
		{
			// Unlike ComandoSalvar, no false is returned after this message, so a caller using
			// encadear is never cancelled by this command.
			AuxiliarIGUGlobal.obterInstancia().mostrarMensagemInformativa(
				contexto.obterJanelaPrincipal().comoJFrame(), "Não foi possível salvar: " + e.getMessage());
		}

		// Returns true whether or not the user cancelled the dialog or the write failed.
		return true;
	}
	
}
