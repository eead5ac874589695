/*
 * Forwards each call to another IPublicadorFtp, first showing a progress text for iniciar,
 * irParaODiretorio, escreverArquivo and copiarArquivo; finalizar and irParaDiretorioPai pass
 * through silently.
 */
package elvivel.edix.ftp.testes;

import elvivel.edix.ftp.IPublicadorFtp;
import elvivel.edix.publicacao.IGU.IProgresso;

import java.io.File;

public class DecoradorDePublicadorFTP implements IPublicadorFtp {
	private final IPublicadorFtp publicadorFtp;
	protected final IProgresso progresso;
	
	public DecoradorDePublicadorFTP(IPublicadorFtp publicadorFtp,
			IProgresso progresso) {
		this.publicadorFtp = publicadorFtp;
		this.progresso = progresso;
	}

	/**
	 * The text goes to the progresso argument, which hides the field; PublicadorDeDiretorio passes
	 * the same object, and PublicadorFtp adds its own line, so one copy shows two texts.
	 */
	public void copiarArquivo(File arquivo, IProgresso progresso) {
		progresso.mostrarTexto("Enviando arquivo \"" + arquivo.getName() + "\"");
		publicadorFtp.copiarArquivo(arquivo, progresso);
	}

	public void escreverArquivo(String nomeDoArquivo, String conteudo) {
		progresso.mostrarTexto("Enviando página \"" + nomeDoArquivo + "\"");
		publicadorFtp.escreverArquivo(nomeDoArquivo, conteudo);
	}

	public void finalizar() {
		publicadorFtp.finalizar();
	}

	public void iniciar() {
		progresso.mostrarTexto("Iniciando a conexão...");
		publicadorFtp.iniciar();
		
	}

	public void irParaDiretorioPai() {
		publicadorFtp.irParaDiretorioPai();
	}

	public void irParaODiretorio(String diretorio) {
		progresso.mostrarTexto("Acessando diretório \"" + diretorio + "\"");
		publicadorFtp.irParaODiretorio(diretorio);
	}
}
