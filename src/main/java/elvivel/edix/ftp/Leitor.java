package elvivel.edix.ftp;

import java.io.File;

/**
 * Reads a local file as text. Implementations report failure with an empty result rather than an
 * exception.
 */
public interface Leitor {
	/**
	 * Obtêm o conteúdo de um arquivo.
	 * @param arquivo o arquivo que terá o conteúdo retornado.
	 * @return o conteúdo do arquivo. Caso não seja possível ler o conteúdo
	 * a String retornada deverá ser vazia (<code>""</code>).
	 */
	String obterConteúdo(File arquivo);

}
