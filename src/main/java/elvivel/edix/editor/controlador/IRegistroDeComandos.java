/*
 * Maps action keys to the commands the controller runs for them.
 */
package elvivel.edix.editor.controlador;

import elvivel.edix.editor.controlador.comandos.Comando;

public interface IRegistroDeComandos<T>
{
    void cadastrar(T acao, Comando comando);
    Comando obterComando(T acao);
}
