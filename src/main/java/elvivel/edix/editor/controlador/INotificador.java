/*
 * Single-method observer callback that receives one value, here an editor action.
 */
package elvivel.edix.editor.controlador;

public interface INotificador<T>
{
    void notificar(T dado);
}
