package elvivel.edix.opcoes.modelo;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream que não faz nada.
 *
 */
public class InputStreamNulo extends InputStream {

    /**
     * This reports end of stream at once. available() keeps the InputStream default of 0, so
     * Opcoes skips loading.
     */
    public int read() throws IOException {
        return -1;
    }

}
