/*
 * In-memory folder that keeps its children in creation order and answers listFiles(FileFilter) by
 * running the filter over them, so folder walks run without a disk.
 */
package elvivel.edix.ftp.testes;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

class MockPasta extends MockArquivo {
	private static final long serialVersionUID = -5471562153447896414L;
	
	private List<File> arquivos = new ArrayList<File>();

	public MockPasta(String nome) {
		super(nome);
	}

	public MockPasta(String nome, MockPasta pastaPai) {
		super(nome, pastaPai);
	}

	@Override
	public boolean isDirectory() {
		return true;
	}
	
	/**
	 * Only this overload is replaced; other listing methods still read the real file system.
	 */
	@Override
	public File[] listFiles(FileFilter filter) {
		List<File> listaDeRetorno = new ArrayList<File>();
		for (File arquivo : arquivos) {
			if (filter.accept(arquivo))
				listaDeRetorno.add(arquivo);
		}
		
		return listaDeRetorno.toArray(new File[0]);
	}
	
	public void incluirArquivo(File arquivo) {
		arquivos.add(arquivo);
	}
}
