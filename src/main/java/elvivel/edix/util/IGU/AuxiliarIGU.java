/*
 * Implements IAuxiliarIGU with Swing dialogs: file choosers limited to .xml files, a directory
 * chooser, confirmation and input prompts, an information box and a progress dialog. Each asking
 * method either returns the user's answer or throws ExcecaoUsuarioCancelou when the dialog is
 * cancelled, so a caller can treat the exception as an abort. Both file choosers open in the
 * default directory from OpcoesGlobal. The progress dialog is shown asynchronously, and the caller
 * drives it through the returned IProgresso.
 */
package elvivel.edix.util.IGU;

import elvivel.edix.opcoes.modelo.Opcoes;
import elvivel.edix.opcoes.modelo.OpcoesGlobal;
import elvivel.edix.publicacao.IGU.DialogoDeProgresso;
import elvivel.edix.publicacao.IGU.IProgresso;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class AuxiliarIGU implements IAuxiliarIGU
{
	/**
	 * Only CANCEL_OPTION throws; an approved choice goes through normalizarArquivo, so the result
	 * ends in .xml.
	 */
	public File pedirArquivoASalvar(Component pai) throws ExcecaoUsuarioCancelou
	{
	    JFileChooser escolhedorDeArquivo=new JFileChooser();
	    escolhedorDeArquivo.setFileFilter(new FiltroXML());
	    escolhedorDeArquivo.setAcceptAllFileFilterUsed(false);
	    escolhedorDeArquivo.setCurrentDirectory(OpcoesGlobal.obterInstancia().obterDiretorioPadrao());
	    int resposta=escolhedorDeArquivo.showSaveDialog(pai);
	    if (resposta==JFileChooser.CANCEL_OPTION)
	    {
	        throw new ExcecaoUsuarioCancelou("Cancelado ao escolher nome do arquivo.");
	    }
	    File arquivoEscolhido=escolhedorDeArquivo.getSelectedFile();
		return normalizarArquivo(arquivoEscolhido);
	}

	private File normalizarArquivo(File arquivoEscolhido)
	{
		// The check is case-sensitive: "pagina" becomes the absolute path of pagina.xml, "a.xml"
		// stays as it is, and "A.XML" becomes "A.XML.xml".
		if (!arquivoEscolhido.getName().endsWith(".xml"))
	    {
		    return new File(arquivoEscolhido.getAbsolutePath() + ".xml");
	    }
	    return arquivoEscolhido;
	}
	
	/**
	 * Unlike the save dialog, this returns the chosen file without adding an extension.
	 */
	public File pedirArquivoAAbrir(Component pai) throws ExcecaoUsuarioCancelou
	{
	    JFileChooser escolhedorDeArquivo=new JFileChooser();
	    escolhedorDeArquivo.setFileFilter(new FiltroXML());
	    escolhedorDeArquivo.setAcceptAllFileFilterUsed(false);
	    escolhedorDeArquivo.setCurrentDirectory(OpcoesGlobal.obterInstancia().obterDiretorioPadrao());
	    int resposta=escolhedorDeArquivo.showOpenDialog(pai);
	    if (resposta==JFileChooser.CANCEL_OPTION)
	    {
	        throw new ExcecaoUsuarioCancelou("Cancelado ao escolher nome do arquivo.");
	    }
	    return escolhedorDeArquivo.getSelectedFile();
	}

	public File pedirDiretorio(Component pai) throws ExcecaoUsuarioCancelou
	{
	    JFileChooser escolhedorDeDiretorio=new JFileChooser();
	    escolhedorDeDiretorio.setAcceptAllFileFilterUsed(false);
		escolhedorDeDiretorio.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	    // Starts at the filesystem root rather than the default directory used by the file
	    // choosers.
	    escolhedorDeDiretorio.setCurrentDirectory(new File("/"));
	    int resposta=escolhedorDeDiretorio.showOpenDialog(pai);
	    if (resposta==JFileChooser.CANCEL_OPTION)
	    {
	        throw new ExcecaoUsuarioCancelou("Cancelado ao escolher diretório.");
	    }
	    return escolhedorDeDiretorio.getSelectedFile();
	}

	public boolean usuarioQuerSalvar(Component pai) throws ExcecaoUsuarioCancelou
	{
	    int resposta=JOptionPane.showConfirmDialog(pai,"Deseja salvar as alterações?","Salvar página",JOptionPane.YES_NO_CANCEL_OPTION);
	    // Closing the window returns CLOSED_OPTION, which cancels like CANCEL_OPTION.
	    if (resposta==JOptionPane.CANCEL_OPTION || resposta==JOptionPane.CLOSED_OPTION)
	    {
	        throw new ExcecaoUsuarioCancelou("Cancelado ao perguntar se deseja salvar alterações.");
	    }
		// YES gives true and NO gives false.
		return resposta==JOptionPane.YES_OPTION;
	}

	public String pedirLocalDaPublicacao(Component pai,String localDePublicaçãoAtual) throws ExcecaoUsuarioCancelou
	{
		// A new Opcoes is built only to show the base publication path in the prompt.
		Opcoes opcoes=new Opcoes();
	    // With null choices, showInputDialog shows a text field prefilled with
	    // localDePublicaçãoAtual. It returns null only on cancel, so an empty answer is returned
	    // as it is.
	    String resposta=(String)JOptionPane.showInputDialog(pai,"Seu aplique será publicado em: "+opcoes.obterCaminhoBaseDePublicação()+"\nEm qual sub-pasta deseja publicar?","Pasta de publicação",JOptionPane.INFORMATION_MESSAGE,null,null,localDePublicaçãoAtual);
	    if (resposta==null)
	    {
	        throw new ExcecaoUsuarioCancelou("Cancelado ao perguntar pasta de publicação.");
	    }
	    return resposta;
	}
	

	public String pedirNomeDoArquivoRemoto(Component pai) throws ExcecaoUsuarioCancelou
	{
	    String resposta=JOptionPane.showInputDialog(
	    		pai,
	    		"Qual o nome do arquivo publicado?",
	    		"Nome da pagina publicada",
	    		JOptionPane.INFORMATION_MESSAGE
	    );
	    // Null means the dialog was cancelled or closed; an empty name is returned unchanged.
	    if (resposta==null)
	    {
	        throw new ExcecaoUsuarioCancelou("Cancelado ao perguntar nome do arquivo de publicação.");
	    }
	    return resposta;
	}

	public void mostrarMensagemInformativa(Component pai, String mensagem)
	{
		JOptionPane.showMessageDialog(
				pai,
			    mensagem, 
			    "Informativo", 
			    JOptionPane.INFORMATION_MESSAGE
		);
	}

	public IProgresso mostrarBarraDeProgresso(Component pai)
	{
		// pai must be a JFrame or null; any other Component makes this cast throw
		// ClassCastException.
		final DialogoDeProgresso progresso=new DialogoDeProgresso((JFrame)pai);
		
		// setVisible on a modal dialog blocks until it is hidden, so it is queued on the Swing event
		// thread and the caller gets the progress object at once. fechar is queued after it.
		Runnable mostrar=new Runnable()
		{
			public void run()
			{
				progresso.setVisible(true);
			}
		};
		
		SwingUtilities.invokeLater(mostrar);
		return progresso;
	}
}
