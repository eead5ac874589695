/*
 * Tests PublicadorFtp by overriding its two factory methods: the FTP client becomes
 * MockFTPCliente, which records each call in plain fields, and file reading yields an empty
 * InputStreamNulo. setUp builds a fresh mock and publisher for every test, so recorded state never
 * carries over; each test calls one publisher method and inspects the fields. The failure tests
 * set falhaAoConectar or recusar and expect the publisher to raise UncheckedIOException.
 */
package elvivel.edix.ftp.testes;

import elvivel.edix.ftp.IPublicadorFtp;
import elvivel.edix.ftp.PublicadorFtp;
import elvivel.edix.opcoes.modelo.InputStreamNulo;
import elvivel.edix.publicacao.IGU.IProgresso;
import elvivel.edix.publicacao.IGU.ProgressoNulo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class TestePublicadorFtp extends TestCase {

    private IPublicadorFtp publicador;
    private MockFTPCliente mockFTPCliente;

    /**
     * Every override records its arguments and reports success, unless recusar is set.
     */
    private class MockFTPCliente extends FTPClient {
        String conectouAoHost;
        String usuario;
        String senha;
        boolean modoPassivo;
        boolean desconectado;
        boolean deslogou;
        String conteudoEscrito;
        boolean escreveu;
        String nomeDoUltimoArquivoEscrito;
        List<String> diretoriosCriados = new ArrayList<String>();
        /**
         * Starts empty, which the first-call rule in changeWorkingDirectory depends on.
         */
        String diretorioAtual = "";
        int tipo;
        boolean foiParaODiretorioPai;
        /**
         * When set, login, storeFile and both directory changes answer false, as a refusing
         * server does.
         */
        boolean recusar;
        /**
         * Null lets connect succeed; when set, connect still records the host and then throws this
         * exact instance.
         */
        IOException falhaAoConectar;

        @Override
        public void connect(String host) throws SocketException, IOException {
            this.conectouAoHost = host;
            if (falhaAoConectar != null)
                throw falhaAoConectar;
        }

        @Override
        public boolean login(String usuario, String senha) throws IOException {
            this.usuario = usuario;
            this.senha = senha;
            return !recusar;
        }

        @Override
        public void enterLocalPassiveMode() {
            modoPassivo = true;
        }

        @Override
        public boolean logout() throws IOException {
            deslogou = true;
            return true;
        }

        @Override
        public void disconnect() throws IOException {
            desconectado = true;
        }

        @Override
        public boolean storeFile(String nome, InputStream dados) throws IOException {
            nomeDoUltimoArquivoEscrito = nome;
            escreveu = true;
            // readLine drops line terminators, so lines are joined with nothing between them:
            // "a\nb" is recorded as "ab"; the reader uses the platform default charset.
            BufferedReader leitor = new BufferedReader(new InputStreamReader(dados));
            // Reset on every call, so only the content of the last stored file is kept.
            conteudoEscrito = "";
            String linha;
            while ((linha = leitor.readLine()) != null)
                conteudoEscrito += linha;
            return !recusar;
        }

        @Override
        public boolean makeDirectory(String diretorio) throws IOException {
            // Records the name exactly as requested, so a nested path such as "a/b" is one entry,
            // and always reports success, even when recusar is set.
            diretoriosCriados.add(diretorio);
            return true;
        }

        @Override
        public boolean changeWorkingDirectory(String diretorio) throws IOException {
            // The first call stores its argument as given, so one call with "a/b" records "a/b",
            // which the subdirectory test relies on; later calls add "/" before their segment.
            if (!diretorioAtual.equals(""))
                diretorio = '/' + diretorio;
            diretorioAtual = diretorioAtual + diretorio;
            return !recusar;
        }

        @Override
        public boolean setFileType(int tipo) throws IOException {
            this.tipo = tipo;
            return true;
        }

        @Override
        public boolean isConnected() {
            // Always reports a connection, including in tests that call finalizar without calling
            // iniciar first.
            return true;
        }

        @Override
        public boolean changeToParentDirectory() throws IOException {
            foiParaODiretorioPai = true;
            return !recusar;
        }
    }

    protected void setUp() throws Exception {
        mockFTPCliente = new MockFTPCliente();
        publicador = new PublicadorFtp() {
            @Override
            protected FTPClient criarClienteFTP() {
                return mockFTPCliente;
            }

            @Override
            protected InputStream criarInputStreamDeLeituraDeArquivo(File arquivo, IProgresso progresso) throws FileNotFoundException {
                return new InputStreamNulo();
            }
        };
    }

    public void testeIniciarCriaConexao() {
        publicador.iniciar();
        assertNotNull(mockFTPCliente.conectouAoHost);
    }

    public void testeIniciarCriaConexaoComOHostCerto() {
        publicador.iniciar();
        assertEquals("servidor-ftp.example", mockFTPCliente.conectouAoHost);
    }

    public void testeIniciarFazLoginComUsuarioESenhaCorretos() {
        publicador.iniciar();
        assertEquals("USUARIO_FTP", mockFTPCliente.usuario);
        assertEquals("SENHA_FTP", mockFTPCliente.senha);
    }

    public void testeIniciarEntraEmModoPassivo() {
        publicador.iniciar();
        assertTrue(mockFTPCliente.modoPassivo);
    }

    public void testeIniciarFixaOsTiposDeArquivosComoBinarios() {
        publicador.iniciar();
        assertEquals(FTP.BINARY_FILE_TYPE, mockFTPCliente.tipo);
    }

    public void testeFinalizarDesloga() {
        publicador.finalizar();
        assertTrue(mockFTPCliente.deslogou);
    }

    public void testeFinalizarDesconecta() {
        publicador.finalizar();
        assertTrue(mockFTPCliente.desconectado);
    }

    public void testeEscreverArquivoEnviouPedidoAoFTP() {
        publicador.escreverArquivo("nomeDoArquivo", "conteudo");
        assertTrue(mockFTPCliente.escreveu);
    }

    public void testeEscreverArquivoEnviouNomeDoArquivoCorreto() {
        publicador.escreverArquivo("nomeDoArquivo", "conteudo");
        assertEquals("nomeDoArquivo", mockFTPCliente.nomeDoUltimoArquivoEscrito);
    }

    public void testeEscreverArquivoEnviouConteudoCorreto() {
        publicador.escreverArquivo("nomeDoArquivo", "conteudo");
        assertEquals("conteudo", mockFTPCliente.conteudoEscrito);
    }

    public void testeCopiarArquivoEnviouPedidoAoFTP() {
        publicador.copiarArquivo(new File("C://teste.xml"), new ProgressoNulo());
        assertTrue(mockFTPCliente.escreveu);
    }

    public void testeCopiarArquivoEnviouNomeDoArquivoCorreto() {
        publicador.copiarArquivo(new File("C://nomeDoArquivo.xml"), new ProgressoNulo());
        // Only the last name of the local path is expected to reach the server, without its drive
        // or folders.
        assertEquals("nomeDoArquivo.xml", mockFTPCliente.nomeDoUltimoArquivoEscrito);
    }

    public void testeIrParaODiretorioPedeModificacaoAoFTP() {
        publicador.irParaODiretorio("umDiretorioQualquer");
        assertEquals("umDiretorioQualquer", mockFTPCliente.diretorioAtual);
    }

    public void testeIrParaUmDiretorioComUmSubdiretorioPedeModificacaoAoFTP() {
        publicador.irParaODiretorio("umDiretorioQualquer/outroDiretorio");
        assertEquals("umDiretorioQualquer/outroDiretorio", mockFTPCliente.diretorioAtual);
    }

    public void testeIrParaUmDiretorioInexistenteCriaODiretorio() {
        publicador.irParaODiretorio("umDiretorioQualquer");
        assertTrue(mockFTPCliente.diretoriosCriados.contains("umDiretorioQualquer"));
    }

    public void testeIrParaUmDiretorioComUmSubdiretorioCriaOSubdiretorio() {
        publicador.irParaODiretorio("diretorio/umSubdiretorioQualquer");
        // The full nested path is expected in a single makeDirectory call, since the mock records
        // each call as one list entry.
        assertTrue(mockFTPCliente.diretoriosCriados.contains("diretorio/umSubdiretorioQualquer"));
    }

    public void testeIrParaDiretorioPaiPedeModificacaoAoFTP() {
        publicador.irParaDiretorioPai();
        assertTrue(mockFTPCliente.foiParaODiretorioPai);
    }

    public void testeIniciarLançaAFalhaDeConexão() {
        mockFTPCliente.falhaAoConectar = new IOException("sem rota");
        try {
            publicador.iniciar();
            fail();
        } catch (UncheckedIOException e) {
            // assertSame checks that the IOException thrown by connect is wrapped as the cause,
            // not replaced by a new exception.
            assertSame(mockFTPCliente.falhaAoConectar, e.getCause());
        }
    }

    /**
     * Each refused command must reach the caller, or the publication is reported as done.
     */
    public void testeComandosRecusadosPeloServidorLançamFalha() {
        // Makes login, storeFile and both directory changes answer false; connect and
        // makeDirectory still succeed, so a refusal is the only failure the publisher sees.
        mockFTPCliente.recusar = true;
        Runnable[] comandos = {
            new Runnable() { public void run() { publicador.iniciar(); } },
            new Runnable() { public void run() { publicador.escreverArquivo("a.xml", "a"); } },
            new Runnable() { public void run() { publicador.copiarArquivo(new File("b.txt"), new ProgressoNulo()); } },
            new Runnable() { public void run() { publicador.irParaODiretorio("c"); } },
            new Runnable() { public void run() { publicador.irParaDiretorioPai(); } },
        };
        for (int i = 0; i < comandos.length; i++)
            try {
                comandos[i].run();
                // fail throws an AssertionFailedError, which the catch below does not match, so a
                // command that does not throw fails the test, and the index names it.
                fail("comando " + i);
            } catch (UncheckedIOException e) { }
    }

    public void testeCopiarArquivoFechaOArquivoLido() {
        // A one-element array, because the anonymous stream below can only capture an effectively
        // final local yet still has to set the flag.
        final boolean[] fechou = {false};
        publicador = new PublicadorFtp() {
            @Override
            protected FTPClient criarClienteFTP() {
                return mockFTPCliente;
            }

            @Override
            protected InputStream criarInputStreamDeLeituraDeArquivo(File arquivo, IProgresso progresso) {
                return new InputStreamNulo() {
                    @Override
                    public void close() {
                        fechou[0] = true;
                    }
                };
            }
        };
        // The stream yields nothing, so the only thing checked is that the copy closes what
        // criarInputStreamDeLeituraDeArquivo returned.
        publicador.copiarArquivo(new File("b.txt"), new ProgressoNulo());
        assertTrue(fechou[0]);
    }
}
