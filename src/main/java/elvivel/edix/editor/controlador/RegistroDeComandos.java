/*
 * Keeps commands in a hash map keyed by action; registering a key again replaces its command.
 */
package elvivel.edix.editor.controlador;

import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoNulo;

import java.util.HashMap;
import java.util.Map;

public class RegistroDeComandos<T> implements IRegistroDeComandos<T>
{
    private Map<T, Comando> comandos;

    public RegistroDeComandos()
    {
        comandos = new HashMap<T, Comando>(10);
    }

    public void cadastrar(T acao, Comando comando)
    {
        comandos.put(acao, comando);
    }

    public Comando obterComando(T acao)
    {
        Comando comando = comandos.get(acao);

        // A missing key yields a new ComandoNulo instead of null, so Controlador.notificar can
        // call executar without a null check.
        return comando == null ? new ComandoNulo() : comando;
        
    }
}
