/*
 * Records uploads in memory, keyed by the simulated current directory plus the file name, so tests
 * can check both where and what was written; two flags record iniciar and finalizar.
 */
package elvivel.edix.ftp.testes;

import elvivel.edix.ftp.IPublicadorFtp;
import elvivel.edix.publicacao.IGU.IProgresso;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class MockPublicadorFtp implements IPublicadorFtp {
	/**
	 * Starts null, so the first irParaODiretorio("x") gives the path x and writing "p.xml" then
	 * stores under x/p.xml.
	 */
	private File diretorioCorrente;

	boolean iniciou;
	boolean finalizou;
	Map<File, String> arquivosPublicados = new HashMap<File, String>();
	/**
	 * When set, escreverArquivo throws it, as a failed transfer does.
	 */
	RuntimeException falha;

	public void iniciar() {
		iniciou = true;
	}

	public void finalizar() {
		finalizou = true;
	}

	public void escreverArquivo(String nomeDoArquivo, String conteudo) {
		if (falha != null)
			throw falha;
		arquivosPublicados.put(
				new File(diretorioCorrente, nomeDoArquivo), conteudo);
	}

	public void irParaODiretorio(String diretorio) {
		diretorioCorrente = new File(diretorioCorrente, diretorio);
	}

	/**
	 * Copies are stored with empty content, and falha is not applied here.
	 */
	public void copiarArquivo(File arquivo, IProgresso progresso) {
		arquivosPublicados.put(
				new File(diretorioCorrente, arquivo.getName()), "");
	}

	public void irParaDiretorioPai() {
		diretorioCorrente = diretorioCorrente.getParentFile();
	}

	public boolean publicou(File arquivo) {
		return arquivosPublicados.containsKey(arquivo);
	}

	public String obterConteúdoDoArquivoPublicado(File arquivo) {
		return arquivosPublicados.get(arquivo);
	}
}
