/*
 * Implements IPublicadorFtp over an Apache Commons Net FTPClient. iniciar connects, logs in and
 * switches to passive mode and binary transfers; later calls work in the server's current
 * directory, which irParaODiretorio and irParaDiretorioPai move; finalizar logs out and
 * disconnects. Refused commands and I/O errors surface as UncheckedIOException, since the
 * interface declares no checked exceptions.
 */
package elvivel.edix.ftp;

import elvivel.edix.publicacao.IGU.IProgresso;
import elvivel.edix.publicacao.controle.MonitorFileInputStream;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.StringTokenizer;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class PublicadorFtp implements IPublicadorFtp {
	/**
	 * Created during construction through an overridable factory, so that override runs before a
	 * subclass's own fields are set.
	 */
	private FTPClient clienteFTP = criarClienteFTP();

	public void iniciar() {
		try {
			clienteFTP.connect("servidor-ftp.example");
			verificarResposta(clienteFTP.login("USUARIO_FTP", "SENHA_FTP"));
			clienteFTP.enterLocalPassiveMode();
			// Binary mode sends bytes unchanged, so pages and copied files are not altered by
			// line-ending conversion.
			clienteFTP.setFileType(FTP.BINARY_FILE_TYPE);
		} catch (IOException e) {
			throw new UncheckedIOException(e.getMessage(), e);
		}
	}

	public void finalizar() {
		try {
			clienteFTP.logout();
		} catch (IOException e) {
		} finally {
			// disconnect sits in finally, so the socket is closed even when logout fails; both
			// errors are dropped.
			try {
				clienteFTP.disconnect();
			} catch (IOException e) { }
		}
	}

	/**
	 * A refused command fails as an IOException with the server's reply.
	 */
	private void verificarResposta(boolean sucesso) throws IOException {
		if (!sucesso)
			throw new IOException(clienteFTP.getReplyString());
	}

	protected FTPClient criarClienteFTP() {
		return new FTPClient();
	}

	public void escreverArquivo(String nomeDoArquivo, String conteudo) {
		// The assert is checked only when assertions are enabled with -ea.
		assert clienteFTP.isConnected() : "Servidor não está conectado.";

		try {
			// Encoded as UTF-8, the encoding the page header declares.
			verificarResposta(clienteFTP.storeFile(
				nomeDoArquivo, 
				new ByteArrayInputStream(conteudo.getBytes("UTF-8"))));
		} catch (IOException e) {
			throw new UncheckedIOException(e.getMessage(), e);
		}
	}
	
	public void copiarArquivo(File arquivo, IProgresso progresso) {
		assert clienteFTP.isConnected() : "Servidor não está conectado.";

		try {
			progresso.mostrarTexto(
				"Publicando arquivo \"" + arquivo.getName() + "\"");
			// The monitored stream reports read progress to progresso, and try-with-resources
			// closes it even when the transfer fails.
			try (InputStream entrada = criarInputStreamDeLeituraDeArquivo(arquivo, progresso)) {
				verificarResposta(clienteFTP.storeFile(arquivo.getName(), entrada));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e.getMessage(), e);
		}
	}

	protected InputStream criarInputStreamDeLeituraDeArquivo(File arquivo,
			IProgresso progresso) throws FileNotFoundException {
		return new BufferedInputStream(new MonitorFileInputStream(arquivo, progresso));
	}

	public void irParaODiretorio(String diretorio) {
		assert clienteFTP.isConnected() : "Servidor não está conectado.";

		try {
			// cria cada parte do caminho antes de mudar para ele
			StringTokenizer tokenizer = new StringTokenizer(diretorio, "/", true);
			String parteDoCaminho = "";
			while (tokenizer.hasMoreTokens()) {
				parteDoCaminho += tokenizer.nextToken();
				clienteFTP.makeDirectory(parteDoCaminho);
			}
			verificarResposta(clienteFTP.changeWorkingDirectory(diretorio));
		} catch (IOException e) {
			throw new UncheckedIOException(e.getMessage(), e);
		}
	}

	public void irParaDiretorioPai() {
		assert clienteFTP.isConnected() : "Servidor não está conectado.";

		try {
			verificarResposta(clienteFTP.changeToParentDirectory());
		} catch (IOException e) {
			throw new UncheckedIOException(e.getMessage(), e);
		}
	}
}
