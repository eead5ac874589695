/*
 * Implements IModelo for command tests by recording calls and replaying preset values. Each method
 * either sets a public flag or field saying it was called, or returns a value the test placed in a
 * public field beforehand, so a test sets fields, runs a command, then reads what the command
 * asked of the model.
 */
package elvivel.edix.editor.controlador.comandos.testes;

import elvivel.edix.editor.controlador.AcoesDoEditor;
import elvivel.edix.editor.controlador.INotificador;
import elvivel.edix.editor.modelo.IModelo;

import java.io.File;

public class MockModelo implements IModelo {

	public	boolean		possuiArquivoAssociado ;
	public	boolean		pediuPraEscreverOArquivo ;
	public	File		arquivo ;
	public  boolean pediuPraCarregarConteudoComArquivo;
	public boolean foiModificado;
	public boolean perguntouSeExisteArquivoAssociado;
	public boolean resetou;
	/**
	 * Holds the text last passed to modificarConteudo; obterConteudo does not read it and returns
	 * conteudo instead.
	 */
	public String ultimaMudancaNoConteudoComunicada;
	public String conteudo;
	
	public MockModelo () 
	{
		
	}
	
	public MockModelo(String conteudo) {
		this.conteudo = conteudo;
	}


	public void cadastrarObservador(INotificador<AcoesDoEditor> observador) {
		this.ultimoObjetoCadastrado = observador ;
	}
	
	public INotificador<AcoesDoEditor>
		ultimoObjetoCadastrado ;

	/**
	 * Records that the question was asked before answering with the preset flag.
	 */
	public boolean possuiArquivoAssociado() {
		this.perguntouSeExisteArquivoAssociado = true;
		return this.possuiArquivoAssociado ;
	}

	public void escreverNoArquivo() {
		this.pediuPraEscreverOArquivo = true ;
	}

	public void fixarArquivo(File arquivo)
	{
		this.arquivo = arquivo ;
	}

	public void carregarConteudoDoArquivo() {
		this.pediuPraCarregarConteudoComArquivo = true;	
	}

	public void resetar() {
		this.resetou = true;
	}

	public boolean foiModificado() {
		return foiModificado ;
	}

	public void modificarConteudo(String novoConteudo) {
		ultimaMudancaNoConteudoComunicada = novoConteudo;
	}

	public String obterConteudo() {
		return conteudo;
	}

	public String [] erros;
	public String[] obterErros() {
		return erros;
	}

	
	public void iniciarVerificacaoComODTD() {
	}

	@Override
	public File obterArquivo() {
		return this.arquivo;
	}


}
