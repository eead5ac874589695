package elvivel.edix.opcoes.modelo;

import java.io.IOException;
import java.io.OutputStream;

/**
 * OutputStream que não faz nada.
 *
 */
public class OutputStreamNulo extends OutputStream {

    /**
     * Every byte is discarded, so gravarAlteracoes can still write and flush when the file could
     * not be opened.
     */
    public void write(int b) throws IOException {
    }

}
