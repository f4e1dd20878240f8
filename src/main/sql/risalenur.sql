-- The database asset "risalenur", built by sqlite3 at generate-sources. Sample rows are the
-- project's own words. Flags are the texts "0" and "1"; sizes are pixels and colours are
-- signed ARGB ints.
CREATE TABLE KONULAR (ID INTEGER PRIMARY KEY, KONU TEXT, SIRANO INTEGER);
INSERT INTO KONULAR VALUES (1, 'Sabır', 2);
INSERT INTO KONULAR VALUES (2, 'Şükür', 1);
INSERT INTO KONULAR VALUES (3, 'Dostluk', 4);
INSERT INTO KONULAR VALUES (4, 'İlim', 3);

CREATE TABLE vecizeler (id INTEGER PRIMARY KEY, vecize TEXT, KITAP TEXT, konu INTEGER,
    favori TEXT NOT NULL DEFAULT '0', vecizekal TEXT NOT NULL DEFAULT '0', widget TEXT NOT NULL DEFAULT '0');
INSERT INTO vecizeler VALUES (1, 'Sabır, acı bir kökten tatlı bir meyve bekleyen bahçıvanın işidir.', 'Sabah Notları', 1, '0', '0', '0');
INSERT INTO vecizeler VALUES (2, 'Acele eden yolcu, yolu değil yorgunluğu çoğaltır.', 'Yol Defteri', 1, '0', '0', '0');
INSERT INTO vecizeler VALUES (3, 'Şükreden kalp, az olanı çok görür.', 'Bahar Mektupları', 2, '1', '0', '0');
INSERT INTO vecizeler VALUES (4, 'Her sabah, verilen nimetleri saymak için yeni bir fırsattır.', 'Sabah Notları', 2, '0', '0', '0');
INSERT INTO vecizeler VALUES (5, 'Dost, yükünü taşımasa da yükünü hafifletendir.', 'Yol Defteri', 3, '1', '0', '0');
INSERT INTO vecizeler VALUES (6, 'İyi bir söz, kurumuş toprağa düşen yağmur gibidir.', 'Bahar Mektupları', 3, '0', '0', '0');
INSERT INTO vecizeler VALUES (7, 'Bilgi bir kandildir; paylaştıkça ışığı azalmaz.', 'Sabah Notları', 4, '0', '0', '0');
INSERT INTO vecizeler VALUES (8, 'Soru sormaktan utanan, öğrenmekten de mahrum kalır.', 'Yol Defteri', 4, '0', '0', '0');
INSERT INTO vecizeler VALUES (9, 'Sabreden, fırtınanın da bir gün dineceğini bilir.', 'Bahar Mektupları', 1, '0', '0', '0');
INSERT INTO vecizeler VALUES (10, 'Uzun bir yolculuğa çıkan kimse, azığını hazırlarken yalnız bugünü değil, yarın karşılaşacağı dağları, nehirleri ve yorgun düşeceği geceleri de düşünür; ömür de böyle bir yolculuktur ve akıllı yolcu, her adımında menzilin nerede bittiğini hatırlar.', 'Yol Defteri', 2, '0', '0', '0');

CREATE TABLE YAZI_AYARLARI (ID INTEGER PRIMARY KEY, KONUBASLIK TEXT, VECIZEKITAP TEXT, VECIZE TEXT, VECIZEKONU TEXT);
INSERT INTO YAZI_AYARLARI VALUES (1, '40', '30', '40', '36');
INSERT INTO YAZI_AYARLARI VALUES (2, '40', '30', '40', '36');
INSERT INTO YAZI_AYARLARI VALUES (3, '-16777216', '-8388608', '-16777088', '-16751616');

CREATE TABLE ayarlar (id INTEGER PRIMARY KEY, widget TEXT, resim TEXT);
INSERT INTO ayarlar VALUES (1, '5', '0');
