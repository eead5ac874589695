package elvivel.edix.ftp;

import elvivel.edix.publicacao.IGU.IProgresso;

import java.io.File;

/**
 * Operations act on a current remote directory. Writes and copies land there, and irParaODiretorio
 * and irParaDiretorioPai move it, so callers must pair them to get back to where they started.
 */
public interface IPublicadorFtp {
	/**
	 * Faz a conexão com o servidor de publicação. Este método deve ser
	 * chamado antes de qualquer outro.
	 */
	void iniciar();

	/** Fecha a conexão com o servidor de publicação. Nenhum outro método
	 *  no {@link IPublicadorFtp} deve ser invocado depois deste.
	 */
	void finalizar(); 
	
	/**
	 * Escreve um arquivo <i>nomeDoArquivo</i> com conteúdo, <i>conteudo</i>.
	 * @param nomeDoArquivo o nome do arquivo sem o caminho.
	 * @param conteúdo o conteúdo do arquivo.
	 */
	void escreverArquivo(String nomeDoArquivo, String conteúdo);

	/**
	 * Muda o diretorio corrente para <i>diretorio</i>. Caso não exista um
	 * diretorio com esse nome, então um novo diretorio será criado e
	 * o diretorio corrente será trocado para o novo diretorio.
	 * @param diretorio o nome do diretorio a ser mudado ou criado.
	 */
	void irParaODiretorio(String diretorio);
	
	/**
	 * Copia o arquivo <i>arquivo</i> do diretorio local para o diretorio
	 * atual do serviço de publicação. 
	 * @param arquivo o arquivo a ser copiado.
	 */
	void copiarArquivo(File arquivo, IProgresso progresso);

	/**
	 * Vá para o diretorio pai do diretorio corrente.
	 */
	void irParaDiretorioPai();
}
