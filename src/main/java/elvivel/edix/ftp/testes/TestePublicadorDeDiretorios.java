/*
 * Tests directory publication against fakes: setUp builds a three-folder mock tree, fixes
 * páginaPrincipal as the file open in the editor model, and calls publicar once, so most test
 * methods only inspect what the fake FTP publisher and the progress fake recorded. Page contents
 * come from the conteúdos map through an overridden reader, not from disk. The last test instead
 * writes a real UTF-8 page into a temporary folder and publishes it through a fresh
 * MockPublicadorFtp, to check the page's encoding and that its file is closed.
 */
package elvivel.edix.ftp.testes;

import elvivel.edix.ftp.IPublicador;
import elvivel.edix.ftp.Leitor;
import elvivel.edix.ftp.PublicadorDeDiretorio;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class TestePublicadorDeDiretorios extends TesteAbstratoDoPublicador {

    private MockPasta pastaAPublicar;
    private MockArquivo páginaPrincipal;
    private MockArquivo umArquivoQualquer;
    private MockArquivo moldeDePágina;
    private MockPasta pastaInterna;
    private MockArquivo outraPáginaDix;
    private MockArquivo outroArquivoQualquer;
    private MockPasta pastaDoAplique;
    private MockArquivo apliqueTelis;
    /**
     * Expected remote paths: each mirrors a local mock file's place in the tree, rooted at "local
     * de publicação", the same string passed to publicar in setUp.
     */
    private File páginaPrincipalPublicada;
    private File umArquivoQualquerPublicado;
    private File moldeDePáginaPublicado;
    private File pastaInternaPublicada;
    private File outraPáginaDixPublicada;
    private File outroArquivoQualquerPublicado;
    private File pastaDoApliquePublicada;
    private File apliqueTelisPublicado;
    /**
     * Keyed by mock file; HashMap.get gives null for the files never put here (páginaPrincipal and
     * the two plain files), so the overridden reader returns null for them.
     */
    private Map<File, String> conteúdos;

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        conteúdos = new HashMap<File, String>();
        // The mock tree must exist before the next line, or fixarArquivo would receive a null
        // páginaPrincipal.
        criarMockDoDiretórioDePublicação();
        mockModelo.fixarArquivo(páginaPrincipal);
        // Publication runs exactly once per test, here, so every test method reads the results of
        // one and the same run.
        publicador.publicar("local de publicação");
    }

    @Override
    protected IPublicador criarPublicador() {
        // Anonymous subclass whose only change is the page reader, so page text is looked up in
        // conteúdos instead of being read from disk.
        return new PublicadorDeDiretorio(mockPublicadorFtp, mockModelo, mockProgresso) {
            @Override
            protected Leitor criarLeitorDePáginas() {
                return new Leitor() {
                    public String obterConteúdo(File arquivo) {
                        return conteúdos.get(arquivo);
                    }
                };
            }
        };
    }

    private void criarMockDoDiretórioDePublicação() {
        pastaAPublicar = new MockPasta("pasta para publicação");
        páginaPrincipal = new MockArquivo("páginaPrincipal.dix.xml", pastaAPublicar);
        moldeDePágina = new MockArquivo("moldeDePágina.dix.xml", pastaAPublicar);
        umArquivoQualquer = new MockArquivo("umArquivoQualquer", pastaAPublicar);

        pastaInterna = new MockPasta("pastaInterna", pastaAPublicar);
        // The upper-case ".XML" extension is still expected to be announced as a page in the
        // progress test.
        outraPáginaDix = new MockArquivo("outraPágina.dix.XML", pastaInterna);
        outroArquivoQualquer = new MockArquivo("outraArquivoQualquer", pastaInterna);

        pastaDoAplique = new MockPasta("pastaDoAplique", pastaAPublicar);
        // Has no ".dix" part, so the progress test expects it to be sent as a plain file even
        // though its content is XML with a relative stylesheet href.
        apliqueTelis = new MockArquivo("apliqueTelis.xml", pastaDoAplique);

        // Each content has an XML declaration and a stylesheet line with a local path; the
        // publication tests expect both header lines to be replaced by CABEÇALHO_XML, keeping only
        // the element that follows.
        conteúdos.put(outraPáginaDix, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<?xml-stylesheet type=\"text/xsl\" href=\"/dix/caminhoLocal/transformacao/dix.xml\" ?>\r\n<página nome=\"outraPágina\"></página>");
        conteúdos.put(moldeDePágina, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<?xml-stylesheet type=\"text/xsl\" href=\"/dix/caminhoLocal/transformacao/dix.xml\" ?>\r\n<molde nome=\"moldeDePágina\"></molde>");
        conteúdos.put(apliqueTelis, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<?xml-stylesheet type=\"text/xsl\" href=\"codigo.transformacao.xml\" ?>\r\n<página><aplique nome=\"apliqueTelis\" atores=\"\"></aplique></página>");

        páginaPrincipalPublicada = new File("local de publicação", páginaPrincipal.getName());
        moldeDePáginaPublicado = new File("local de publicação", moldeDePágina.getName());
        umArquivoQualquerPublicado = new File("local de publicação", umArquivoQualquer.getName());
        pastaInternaPublicada = new File("local de publicação", pastaInterna.getName());
        outraPáginaDixPublicada = new File(pastaInternaPublicada, outraPáginaDix.getName());
        outroArquivoQualquerPublicado = new File(pastaInternaPublicada, outroArquivoQualquer.getName());
        pastaDoApliquePublicada = new File("local de publicação", pastaDoAplique.getName());
        apliqueTelisPublicado = new File(pastaDoApliquePublicada, apliqueTelis.getName());
    }

    public void testarMensagemExibidasNoProgressoDuranteAPublicação() {
        // Each call is expected to yield the next message shown, so the order of these assertions
        // is the required order: root files first, then each subfolder entered and its files.
        assertEquals("Iniciando a conexão...", mockProgresso.obterTextoNaOrdemEmQueFoiMostrado());
        assertEquals("Acessando diretório \"local de publicação\"", mockProgresso.obterTextoNaOrdemEmQueFoiMostrado());
        assertEquals("Enviando página \"páginaPrincipal.dix.xml\"", mockProgresso.obterTextoNaOrdemEmQueFoiMostrado());
        assertEquals("Enviando página \"moldeDePágina.dix.xml\"", mockProgresso.obterTextoNaOrdemEmQueFoiMostrado());
        assertEquals("Enviando arquivo \"umArquivoQualquer\"", mockProgresso.obterTextoNaOrdemEmQueFoiMostrado());
        assertEquals("Acessando diretório \"pastaInterna\"", mockProgresso.obterTextoNaOrdemEmQueFoiMostrado());
        assertEquals("Enviando página \"outraPágina.dix.XML\"", mockProgresso.obterTextoNaOrdemEmQueFoiMostrado());
        assertEquals("Enviando arquivo \"outraArquivoQualquer\"", mockProgresso.obterTextoNaOrdemEmQueFoiMostrado());
        assertEquals("Acessando diretório \"pastaDoAplique\"", mockProgresso.obterTextoNaOrdemEmQueFoiMostrado());
        assertEquals("Enviando arquivo \"apliqueTelis.xml\"", mockProgresso.obterTextoNaOrdemEmQueFoiMostrado());
    }

    public void testarQuePublicarEnviaTodosOsArquivosDaPastaAondeSeEncontraOArquivoDaPáginaSendoEditada() {
        // Six is three root files plus two in pastaInterna plus one in pastaDoAplique; the folders
        // themselves add no entries.
        assertEquals(6, mockPublicadorFtp.arquivosPublicados.size());
        assertTrue(mockPublicadorFtp.publicou(páginaPrincipalPublicada));
        assertTrue(mockPublicadorFtp.publicou(moldeDePáginaPublicado));
        assertTrue(mockPublicadorFtp.publicou(umArquivoQualquerPublicado));
        assertTrue(mockPublicadorFtp.publicou(outraPáginaDixPublicada));
        assertTrue(mockPublicadorFtp.publicou(outroArquivoQualquerPublicado));
        assertTrue(mockPublicadorFtp.publicou(apliqueTelisPublicado));
    }

    public void testarQueOArquivoAbertoNoEditorÉPublicadoComOConteúdoDoEditorENãoODoArquivo() {
        String conteúdoDaPáginaSendoEditada = mockModelo.obterConteudo();
        // endsWith rather than equals because the published page is expected to carry the server
        // header before the editor content.
        assertTrue(mockPublicadorFtp.obterConteúdoDoArquivoPublicado(páginaPrincipalPublicada).endsWith(conteúdoDaPáginaSendoEditada));
    }

    public void testarQuePublicarEscreveOsArquivosXMLDePáginasDixComOCaminhoDaTransformaçãoNoServidor() {
        String conteúdoDaPáginaSendoEditada = mockModelo.obterConteudo();
        assertEquals(CABEÇALHO_XML + conteúdoDaPáginaSendoEditada, mockPublicadorFtp.obterConteúdoDoArquivoPublicado(páginaPrincipalPublicada));
        assertEquals(CABEÇALHO_XML + "<página nome=\"outraPágina\"></página>", mockPublicadorFtp.arquivosPublicados.get(outraPáginaDixPublicada));
    }

    public void testarQuePublicarEscreveOsArquivosXMLDeMoldesDePáginasDixComOCaminhoDaTransformaçãoNoServidor() {
        assertEquals(CABEÇALHO_XML + "<molde nome=\"moldeDePágina\"></molde>", mockPublicadorFtp.arquivosPublicados.get(moldeDePáginaPublicado));
    }

    /**
     * Pages on disk are read as UTF-8, the encoding their header declares, and closed after
     * reading.
     */
    public void testarQueAsPáginasDoDiscoSãoLidasEmUTF8EFechadas() throws IOException {
        File pasta = Files.createTempDirectory("pasta").toFile();
        File página = new File(pasta, "outra.xml");
        String corpo = "<página nome=\"ação\"></página>";
        Files.write(página.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                "<?xml-stylesheet type=\"text/xsl\" href=\"/dix/x/transformacao/dix.xml\" ?>\n" +
                corpo).getBytes("UTF-8"));
        // inicio.xml is never written; the model only needs to point into the temporary folder,
        // whose files are what the test expects to be published.
        mockModelo.fixarArquivo(new File(pasta, "inicio.xml"));
        MockPublicadorFtp ftp = new MockPublicadorFtp();
        new PublicadorDeDiretorio(ftp, mockModelo, mockProgresso).publicar("local");

        // The two header lines are replaced and the body line gains a trailing "\n": the file ends
        // without one, so the reader is expected to end each line it keeps with "\n"; "ação" would
        // not match if the file were decoded with another charset.
        assertEquals(CABEÇALHO_XML + corpo + "\n", ftp.obterConteúdoDoArquivoPublicado(new File("local", "outra.xml")));
        // Lists this process's open file descriptors under Linux's /proc; if the page were still
        // open, one of them would resolve to its canonical path.
        for (File descritor : new File("/proc/self/fd").listFiles())
            assertFalse(página.getCanonicalPath().equals(descritor.getCanonicalPath()));
        página.delete();
        // Deleting the folder only succeeds once the page inside it has been deleted, hence this
        // order.
        pasta.delete();
    }
}
