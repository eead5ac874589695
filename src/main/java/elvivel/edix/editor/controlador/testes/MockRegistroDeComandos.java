/*
 * Test registry that captures the command registered for one chosen action and answers every
 * lookup with a single preset command.
 */
package elvivel.edix.editor.controlador.testes;

import elvivel.edix.editor.controlador.IRegistroDeComandos;
import elvivel.edix.editor.controlador.comandos.Comando;

public class MockRegistroDeComandos<T> implements IRegistroDeComandos<T> {

	public T acao;
	public Comando comandoRecebido;
	public Comando respostaAoObterComando;

	@Override
	public void cadastrar(T tipo, Comando comando) {
		// Reference comparison: only a registration whose key is the very object held in acao is
		// captured, and a later match overwrites an earlier one.
		if (this.acao == tipo)
			comandoRecebido = comando;
	}

	@Override
	public Comando obterComando(T tipoDeAcao) {
		return respostaAoObterComando;
	}
}
