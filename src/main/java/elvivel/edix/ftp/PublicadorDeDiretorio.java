/*
 * Publishes the page being edited together with its whole folder tree. publicar opens the
 * connection, enters the publication location, sends the edited page from the model's in-memory
 * text, then walks that page's folder on disk: Dix pages are rewritten with the shared header,
 * other files are copied unchanged, and each subfolder is entered, handled the same way and left.
 * The edited file is filtered out of the walk so it goes once. Every remote call passes through a
 * progress-reporting decorator.
 */
package elvivel.edix.ftp;

import elvivel.edix.editor.modelo.IModelo;
import elvivel.edix.ftp.testes.DecoradorDePublicadorFTP;
import elvivel.edix.publicacao.IGU.IProgresso;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class PublicadorDeDiretorio extends PublicadorDeArquivosAbstrato {
	private final IProgresso progresso;
	private final IModelo modelo;
	private final Leitor leitorDePáginas;
	
	/**
	 * Joins lines with "\n" whatever endings the file had; a missing file gives "", and a read
	 * error returns the lines read before it.
	 */
	private final class LeitorDeArquivos implements Leitor {
		public String obterConteúdo(File arquivo) {
			String conteúdo = "";

			// Pages are read as UTF-8, the encoding their header declares.
			try (BufferedReader leitor = 
					new BufferedReader(new InputStreamReader(new FileInputStream(arquivo), "UTF-8"))) {
				while (leitor.ready())
					conteúdo += leitor.readLine() + "\n";
			} catch(FileNotFoundException fnfe) {
				return conteúdo;
			} catch (IOException e) {
				return conteúdo;
			}
			return conteúdo;
		}
	}
	
	/**
	 * A file counts as a Dix page only if its name ends in .xml, in any case, and its text holds
	 * the dix.xml stylesheet line followed by a <página or <molde tag with a nome attribute, e.g.
	 * href="/dix/v/transformacao/dix.xml" ?> then <página nome="a">.
	 */
	private class VerificadorDePáginaDix {
		final Pattern páginaDix = Pattern.compile("<\\?xml-stylesheet\\p{Space}*" +
				"type=\"text/xsl\"\\p{Space}*" +
				"href=\"[^\"]*/transformacao/dix.xml\"\\p{Space}*\\?>" +
				"\\p{Space}*<(página|molde)\\p{Space}*nome=\"");

		public boolean éArquivoDix(File pathname) {
			boolean éArquivoDix = false;

			if (éArquivoXML(pathname)) {
				// A fresh reader comes from criarLeitorDePáginas on each check, so a subclass
				// override also decides what counts as a page.
				String conteúdo =
					PublicadorDeDiretorio.this.criarLeitorDePáginas().
						obterConteúdo(pathname);
				éArquivoDix = (páginaDix.matcher(conteúdo).find());
			}

			return éArquivoDix;
		}

		private boolean éArquivoXML(File pathname) {
			return pathname.getName().toLowerCase().endsWith(".xml");
		}
	}

	/**
	 * Picks the pages to rewrite; the edited file is skipped because publicar already sent it from
	 * the model.
	 */
	private class FiltroDePáginas extends VerificadorDePáginaDix implements FileFilter {
		public boolean accept(File pathname) {
			boolean éArquivoDixQueNãoEstáSendoEditado = 
				!PublicadorDeDiretorio.this.arquivoEstáSendoEditado(pathname) &&
				 éArquivoDix(pathname);
			
			return éArquivoDixQueNãoEstáSendoEditado;
		}
	}
	
	private final class FiltroDeDiretórios implements FileFilter {
		public boolean accept(File pathname) {
			return pathname.isDirectory();
		}
	}

	/**
	 * Takes what is left: files that are neither folders, the edited file nor Dix pages, which are
	 * copied as they are.
	 */
	private final class FiltroDeOutrosArquivos 
		extends VerificadorDePáginaDix implements FileFilter {
		public boolean accept(File pathname) {
			boolean éDiretório = pathname.isDirectory();
			return !éDiretório && !arquivoEstáSendoEditado(pathname) && !
				éArquivoDix(pathname);
		}
	}

	public PublicadorDeDiretorio(IPublicadorFtp publicador, IModelo modelo,
			IProgresso progresso) {
		// Wrapping here makes connection start, folder entries and uploads report to progresso.
		super(new DecoradorDePublicadorFTP(publicador, progresso));
		this.modelo = modelo;
		this.progresso = progresso;
		// criarLeitorDePáginas is overridable and runs here, before a subclass's own field
		// initializers.
		leitorDePáginas = criarLeitorDePáginas();
	}

	protected Leitor criarLeitorDePáginas() {
		return new LeitorDeArquivos();
	}

	@Override
	public void publicar(String localDePublicação) {
		// finalizar runs in finally, so the connection is closed even when a send throws; the
		// exception still reaches the caller.
		try {
			publicador.iniciar();
			
			publicador.irParaODiretorio(localDePublicação);
			enviarPágina(modelo.obterArquivo().getName(), modelo.obterConteudo());

			File diretório = modelo.obterArquivo().getParentFile();
			enviarArquivosDoDiretório(diretório);
		} finally {
			publicador.finalizar();
		}
	}

	/**
	 * Pages first, then other files, then subfolders, all written into the remote directory the
	 * caller has entered.
	 */
	private void enviarArquivosDoDiretório(File diretório) {
		enviarPáginas(diretório);
		enviarOutrosArquivos(diretório);
		enviarSubdiretórios(diretório);
	}

	private void enviarOutrosArquivos(File diretorio) {
		File[] arquivos = diretorio.listFiles(new FiltroDeOutrosArquivos());

		for (File arquivo : arquivos)
			publicador.copiarArquivo(arquivo, progresso);
	}

	private void enviarPáginas(File diretorio) {
		File[] páginas = diretorio.listFiles(new FiltroDePáginas());

		for (File página : páginas)
			enviarPágina(página.getName(), leitorDePáginas.obterConteúdo(página));
	}

	private void enviarSubdiretórios(File diretório) {
		File[] subDiretórios = diretório.listFiles(new FiltroDeDiretórios());
		for (File subDiretório : subDiretórios) {
			String nomeDaPasta = subDiretório.getName();
			// Entering and then leaving each subfolder keeps the remote current directory matching
			// the local one; without irParaDiretorioPai the next sibling would land inside this
			// one.
			publicador.irParaODiretorio(nomeDaPasta);
			enviarArquivosDoDiretório(subDiretório);
			publicador.irParaDiretorioPai();
		}
	}

	/**
	 * File.equals compares paths, so the file matches only when written as the same path the model
	 * holds.
	 */
	private boolean arquivoEstáSendoEditado(File arquivo) {
		return arquivo.equals(modelo.obterArquivo());
	}
}
