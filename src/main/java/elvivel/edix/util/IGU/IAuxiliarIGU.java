/*
 * Declares the dialogs for asking the user for files, a directory, publication details and whether
 * to save, plus informational messages and a progress display. Methods that ask for input signal a
 * cancelled dialog by throwing ExcecaoUsuarioCancelou instead of returning a value.
 * AuxiliarIGUGlobal lets callers replace the implementation in use.
 */
package elvivel.edix.util.IGU;

import elvivel.edix.publicacao.IGU.IProgresso;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.awt.Component;
import java.io.File;

public interface IAuxiliarIGU
{
	public abstract File pedirArquivoASalvar(Component pai) throws ExcecaoUsuarioCancelou;

	public abstract File pedirArquivoAAbrir(Component pai) throws ExcecaoUsuarioCancelou;

	public abstract boolean usuarioQuerSalvar(Component pai) throws ExcecaoUsuarioCancelou;

	public abstract String pedirLocalDaPublicacao(Component pai, String localDePublicaçãoAtual) throws ExcecaoUsuarioCancelou;

	public abstract String pedirNomeDoArquivoRemoto(Component pai) throws ExcecaoUsuarioCancelou;

	public abstract void mostrarMensagemInformativa(Component pai,
			String mensagem);

	public abstract IProgresso mostrarBarraDeProgresso(Component pai);
	public abstract File pedirDiretorio(Component pai) throws ExcecaoUsuarioCancelou;

}
