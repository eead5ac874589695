/*
 * Records each text given to mostrarTexto in a queue so tests can check messages in the order
 * shown; progress values and fechar are ignored.
 */
package elvivel.edix.ftp.testes;

import elvivel.edix.publicacao.IGU.IProgresso;

import java.util.LinkedList;
import java.util.Queue;

class MockProgresso implements IProgresso {
	private Queue<String> textosMostrados = new LinkedList<String>();

	@Override
	public void fechar() {
	}

	@Override
	public void fixarProgresso(int progresso) {
	}

	@Override
	public void fixarValorMaximo(int maximo) {
	}

	@Override
	public void fixarValorMinimo(int minimo) {
	}

	@Override
	public void mostrarTexto(String mensagem) {
		textosMostrados.offer(mensagem);
	}
	
	/**
	 * Removes and returns the oldest text, or null once all are read.
	 */
	public String obterTextoNaOrdemEmQueFoiMostrado() {
		return textosMostrados.poll();
	}
}
