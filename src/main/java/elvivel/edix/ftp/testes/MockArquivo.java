/*
 * In-memory File for tests: the constructor with a parent registers the file in that MockPasta,
 * and isDirectory and getParentFile answer without touching the disk.
 */
package elvivel.edix.ftp.testes;

import java.io.File;

class MockArquivo extends File {
	private static final long serialVersionUID = 1265775798709328226L;
	protected final MockPasta pastaPai;

	public MockArquivo(String nome, MockPasta pastaPai) {
		super(pastaPai, nome);
		
		this.pastaPai = pastaPai;

		pastaPai.incluirArquivo(this);
	}
	
	protected MockArquivo(String nome) {
		super(nome);
		pastaPai = null;
	}

	@Override
	public boolean isDirectory() {
		return false;
	}
	
	@Override
	public File getParentFile() {
		return pastaPai;
	}
}
