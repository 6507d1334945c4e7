-- Cards database served by the stand-in server (the app attaches it as LocalDb).
-- Schema: the tables and columns that CardRepository reads, joins or filters on (its queries name
-- them unqualified, so no column here may repeat a name the user tables or CARDPRICE also use in an
-- unqualified position: LANGUAGE, TOPLEFT.., NUMBERSTR, CODE, NAME stay where they are).
-- Seed: a small invented Yu-Gi-Oh! set list. The MTG and FaB filter tables are schema only.
-- Build: sqlite3 cards.sqlite < cards.sql

PRAGMA foreign_keys = OFF;
BEGIN TRANSACTION;

CREATE TABLE DBVERSION (DBVERSION INTEGER);

CREATE TABLE CARDLANGUAGE (ID INTEGER PRIMARY KEY, CODE TEXT, NAME TEXT);

CREATE TABLE EXPANSION (ID INTEGER PRIMARY KEY, NAME TEXT, CODE TEXT, RELEASEDATE TEXT);

CREATE TABLE RARITY (ID INTEGER PRIMARY KEY, NAME TEXT, CODE TEXT);

-- Card type section of a deck list (Monster, Spell, Trap), in display order.
CREATE TABLE GAMECARDTYPE (ID INTEGER PRIMARY KEY, TYPE TEXT, [ORDER] INTEGER);

-- A printing of a game card; PRINTINGLABEL1/2 name printing 1 (regular) and 2 (foil or 1st edition).
CREATE TABLE PHYSICALCARD (ID INTEGER PRIMARY KEY, FRIENDLYID TEXT, PRINTINGLABEL1 TEXT, PRINTINGLABEL2 TEXT);

-- One per game card (FK_GAMECARD_ID); child faces point at their parent.
CREATE TABLE LAYOUTINFO (ID INTEGER PRIMARY KEY, FK_GAMECARD_ID INTEGER, FK_GAMECARDTYPE_ID INTEGER,
	FK_LAYOUTINFO_ID_PARENT INTEGER);

-- The card's text per language: TOPLEFT name, TOPRIGHT attribute, MIDDLELEFT type line,
-- MIDDLERIGHT level (digits) or spell/trap icon, MIDDLE card text, BOTTOMRIGHT ATK/DEF.
CREATE TABLE LAYOUTINFO_MULA (FK_LAYOUTINFO_ID INTEGER, LANGUAGE TEXT, TOPLEFT TEXT, TOPRIGHT TEXT,
	MIDDLELEFT TEXT, MIDDLERIGHT TEXT, MIDDLE TEXT, BOTTOMLEFT TEXT, BOTTOMRIGHT TEXT,
	PRIMARY KEY (FK_LAYOUTINFO_ID, LANGUAGE));

-- One per physical card: ties printing, game card, text, expansion and rarity together.
CREATE TABLE LAYOUT (ID INTEGER PRIMARY KEY, FK_LAYOUTINFO_ID INTEGER, FK_PHYSICALCARD_ID INTEGER,
	FK_GAMECARD_ID INTEGER, FK_EXPANSION_ID INTEGER, FK_RARITY_ID INTEGER, NUMBERSTR TEXT,
	FK_LAYOUT_ID_PARENT INTEGER);
CREATE INDEX LAYOUT_FK_PHYSICALCARD_ID_IDX ON LAYOUT (FK_PHYSICALCARD_ID);
CREATE INDEX LAYOUT_FK_LAYOUTINFO_ID_IDX ON LAYOUT (FK_LAYOUTINFO_ID);

CREATE TABLE LAYOUTCELLTYPE (ID INTEGER PRIMARY KEY, TYPE TEXT);
CREATE TABLE LAYOUTCONTENT (ID INTEGER PRIMARY KEY, FK_LAYOUTCELLTYPE_ID INTEGER, TITLE TEXT, VALUE TEXT, LINK TEXT);
CREATE TABLE LAYOUTLAYOUTCONTENTBRIDGE (FK_LAYOUT_ID INTEGER, FK_LAYOUTCONTENT_ID INTEGER, [ORDER] INTEGER);

-- Yu-Gi-Oh! search filters, one row per physical card. Legality columns are <key>STATUSKEY with the
-- keys of the legality screen (TcgAdvanced, TcgTraditional) and its chip texts as values.
CREATE TABLE YUGIOHFILTERS (ID INTEGER PRIMARY KEY, FK_PHYSICALCARD_ID INTEGER, FK_GAMECARD_ID INTEGER,
	FK_EXPANSION_ID INTEGER, FK_RARITY_ID INTEGER, CARDTAG TEXT, NUMBER INTEGER, CARDTYPE TEXT,
	ATTRIBUTE TEXT, ICON TEXT, LEVEL INTEGER, PENDULUMSCALE INTEGER, ATK INTEGER, DEF INTEGER,
	FK_MONSTERTYPE1 INTEGER, FK_MONSTERTYPE2 INTEGER, FK_MONSTERTYPE3 INTEGER,
	FK_MONSTERSUBTYPE1 INTEGER, FK_MONSTERSUBTYPE2 INTEGER,
	TCGADVANCEDSTATUSKEY TEXT, TCGTRADITIONALSTATUSKEY TEXT);
CREATE TABLE YUGIOHFILTERS_MULA (FK_YUGIOHFILTERS_ID INTEGER, LANGUAGE TEXT, GAMECARDNAME TEXT, TEXT TEXT);
CREATE TABLE YUGIOHFILTERSMONSTERTYPE_MULA (FK_YUGIOHFILTERSMONSTERTYPE_ID INTEGER, LANGUAGE TEXT, NAME TEXT);
CREATE TABLE YUGIOHFILTERSMONSTERSUBTYPE_MULA (FK_YUGIOHFILTERSMONSTERSUBTYPE_ID INTEGER, LANGUAGE TEXT, NAME TEXT);

-- Magic: The Gathering filters (schema only).
CREATE TABLE MTGFILTERS (ID INTEGER PRIMARY KEY, FK_PHYSICALCARD_ID INTEGER, FK_GAMECARD_ID INTEGER,
	FK_EXPANSION_ID INTEGER, FK_RARITY_ID INTEGER, FK_ARTIST_ID INTEGER, NUMBER INTEGER, MANACOST TEXT,
	CMC REAL, POWER INTEGER, TOUGHNESS INTEGER, LOYALTY INTEGER,
	FK_MTGTYPE1 INTEGER, FK_MTGTYPE2 INTEGER, FK_MTGTYPE3 INTEGER,
	FK_MTGSUPERTYPE1 INTEGER, FK_MTGSUPERTYPE2 INTEGER, FK_MTGSUPERTYPE3 INTEGER,
	FK_MTGSUBTYPE1 INTEGER, FK_MTGSUBTYPE2 INTEGER, FK_MTGSUBTYPE3 INTEGER, FK_MTGSUBTYPE4 INTEGER, FK_MTGSUBTYPE5 INTEGER,
	WHITE_COLOR INTEGER, BLUE_COLOR INTEGER, BLACK_COLOR INTEGER, RED_COLOR INTEGER, GREEN_COLOR INTEGER,
	WHITE_COLORIDENTITY INTEGER, BLUE_COLORIDENTITY INTEGER, BLACK_COLORIDENTITY INTEGER,
	RED_COLORIDENTITY INTEGER, GREEN_COLORIDENTITY INTEGER,
	WHITE_MANACOSTCOUNT INTEGER, BLUE_MANACOSTCOUNT INTEGER, BLACK_MANACOSTCOUNT INTEGER,
	RED_MANACOSTCOUNT INTEGER, GREEN_MANACOSTCOUNT INTEGER,
	STANDARDSTATUSKEY TEXT, MODERNSTATUSKEY TEXT, LEGACYSTATUSKEY TEXT);
CREATE TABLE MTGFILTERS_MULA (FK_MTGFILTERS_ID INTEGER, LANGUAGE TEXT, CARDNAME TEXT, TEXT TEXT);
CREATE TABLE MTGFILTERSARTIST (ID INTEGER PRIMARY KEY, NAME TEXT);
CREATE TABLE MTGFILTERSTYPE_MULA (FK_MTGFILTERSTYPE_ID INTEGER, LANGUAGE TEXT, NAME TEXT);
CREATE TABLE MTGFILTERSSUPERTYPE_MULA (FK_MTGFILTERSSUPERTYPE_ID INTEGER, LANGUAGE TEXT, NAME TEXT);
CREATE TABLE MTGFILTERSSUBTYPE_MULA (FK_MTGFILTERSSUBTYPE_ID INTEGER, LANGUAGE TEXT, NAME TEXT);

-- Flesh and Blood filters (schema only); RESOURCE is the pitch colour 1 red, 2 yellow, 3 blue.
CREATE TABLE FABFILTERS (ID INTEGER PRIMARY KEY, FK_PHYSICALCARD_ID INTEGER, FK_GAMECARD_ID INTEGER,
	GAMECARDNAME TEXT, RESOURCE INTEGER);

-- ---------------------------------------------------------------------------------------------
-- Seed

INSERT INTO DBVERSION VALUES (3);

INSERT INTO CARDLANGUAGE VALUES
	(1, 'en', 'English'), (2, 'fr', 'French'), (3, 'de', 'German'), (4, 'it', 'Italian');

INSERT INTO EXPANSION VALUES
	(1, 'Skyforge Saga', 'SKS', '2023-03-10'),
	(2, 'Tidal Requiem', 'TDR', '2023-08-18'),
	(3, 'Ashen Crown', 'ASC', '2024-02-02'),
	(4, 'Starter Deck: Iron Vanguard', 'SDIV', '2022-11-04');

INSERT INTO RARITY VALUES
	(1, 'Common', 'C'), (2, 'Rare', 'R'), (3, 'Super Rare', 'SR'), (4, 'Ultra Rare', 'UR'), (5, 'Secret Rare', 'ScR');

INSERT INTO GAMECARDTYPE VALUES (1, 'Monster', 1), (2, 'Spell', 2), (3, 'Trap', 3);

-- Game cards 1..10 (layout info ids equal the game card ids).
INSERT INTO LAYOUTINFO VALUES
	(1, 1, 1, NULL), (2, 2, 1, NULL), (3, 3, 1, NULL), (4, 4, 1, NULL), (5, 5, 1, NULL),
	(6, 6, 1, NULL), (7, 7, 2, NULL), (8, 8, 2, NULL), (9, 9, 3, NULL), (10, 10, 3, NULL);

INSERT INTO LAYOUTINFO_MULA VALUES
	(1, 'en', 'Emberwing Drake', 'FIRE', '[Dragon / Effect]', '7',
		'When this card is summoned: deal 500 damage to your opponent.', NULL, 'ATK/2600 DEF/2000'),
	(2, 'en', 'Tidecaller Sage', 'WATER', '[Spellcaster / Pendulum / Effect]', '4',
		'Once per turn: draw 1 card, then discard 1 card.', NULL, 'ATK/1700 DEF/1200'),
	(3, 'en', 'Ironclad Sentinel', 'EARTH', '[Machine / Normal]', '4',
		'A steel guardian built to hold the mountain gates.', NULL, 'ATK/1900 DEF/1600'),
	(4, 'en', 'Gale Harrier', 'WIND', '[Winged Beast / Tuner / Effect]', '3',
		'If this card is sent to the graveyard: add 1 WIND monster from your deck to your hand.', NULL, 'ATK/1200 DEF/800'),
	(5, 'en', 'Lumen Archon', 'LIGHT', '[Fairy / Fusion / Effect]', '8',
		'2 LIGHT monsters. Cannot be destroyed by card effects.', NULL, 'ATK/2800 DEF/2400'),
	(6, 'en', 'Umbral Stalker', 'DARK', '[Fiend / Effect]', '4',
		'This card can attack your opponent directly.', NULL, 'ATK/1800 DEF/1000'),
	(7, 'en', 'Forgefire Rite', 'SPELL', '[Spell Card]', 'Quick-Play',
		'Target 1 FIRE monster you control: it gains 800 ATK until the end of this turn.', NULL, NULL),
	(8, 'en', 'Sunken Sanctuary', 'SPELL', '[Spell Card]', 'Field',
		'All WATER monsters on the field gain 300 ATK and DEF.', NULL, NULL),
	(9, 'en', 'Mirror Snare', 'TRAP', '[Trap Card]', 'Counter',
		'When your opponent activates a Spell Card: negate the activation and destroy that card.', NULL, NULL),
	(10, 'en', 'Rootbind Curse', 'TRAP', '[Trap Card]', 'Continuous',
		'Monsters your opponent controls cannot change their battle positions.', NULL, NULL),
	(1, 'fr', 'Drake Ailebraise', 'FIRE', '[Dragon / Effet]', '7',
		'Quand cette carte est invoquée : infligez 500 points de dégâts à votre adversaire.', NULL, 'ATK/2600 DEF/2000'),
	(1, 'de', 'Glutschwingen-Drache', 'FIRE', '[Drache / Effekt]', '7',
		'Wenn diese Karte beschworen wird: Füge deinem Gegner 500 Schaden zu.', NULL, 'ATK/2600 DEF/2000'),
	(7, 'fr', 'Rite de Forgefeu', 'SPELL', '[Carte Magie]', 'Quick-Play',
		'Ciblez 1 monstre FEU que vous contrôlez : il gagne 800 ATK jusqu''à la fin de ce tour.', NULL, NULL),
	(7, 'de', 'Schmiedefeuer-Ritus', 'SPELL', '[Zauberkarte]', 'Quick-Play',
		'Wähle 1 FEUER-Monster, das du kontrollierst: Es erhält 800 ATK bis zum Ende dieses Spielzugs.', NULL, NULL);

-- Printings 101..114, each with its layout 201..214.
INSERT INTO PHYSICALCARD VALUES
	(101, 'sks-en001-emberwing-drake', 'Unlimited', '1st Edition'),
	(102, 'sdiv-en005-emberwing-drake', 'Unlimited', '1st Edition'),
	(103, 'tdr-en014-tidecaller-sage', 'Unlimited', '1st Edition'),
	(104, 'sdiv-en002-ironclad-sentinel', 'Unlimited', '1st Edition'),
	(105, 'sks-en020-ironclad-sentinel', 'Unlimited', '1st Edition'),
	(106, 'sks-en011-gale-harrier', 'Unlimited', '1st Edition'),
	(107, 'asc-en045-lumen-archon', 'Unlimited', '1st Edition'),
	(108, 'tdr-en030-umbral-stalker', 'Unlimited', '1st Edition'),
	(109, 'asc-en012-umbral-stalker', 'Unlimited', '1st Edition'),
	(110, 'sks-en052-forgefire-rite', 'Unlimited', '1st Edition'),
	(111, 'tdr-en060-sunken-sanctuary', 'Unlimited', '1st Edition'),
	(112, 'asc-en071-mirror-snare', 'Unlimited', '1st Edition'),
	(113, 'sdiv-en028-rootbind-curse', 'Unlimited', '1st Edition'),
	(114, 'asc-en003-tidecaller-sage', 'Unlimited', '1st Edition');

-- (ID, FK_LAYOUTINFO_ID, FK_PHYSICALCARD_ID, FK_GAMECARD_ID, FK_EXPANSION_ID, FK_RARITY_ID, NUMBERSTR, parent)
INSERT INTO LAYOUT VALUES
	(201, 1, 101, 1, 1, 4, 'SKS-EN001', NULL),
	(202, 1, 102, 1, 4, 1, 'SDIV-EN005', NULL),
	(203, 2, 103, 2, 2, 3, 'TDR-EN014', NULL),
	(204, 3, 104, 3, 4, 1, 'SDIV-EN002', NULL),
	(205, 3, 105, 3, 1, 1, 'SKS-EN020', NULL),
	(206, 4, 106, 4, 1, 2, 'SKS-EN011', NULL),
	(207, 5, 107, 5, 3, 5, 'ASC-EN045', NULL),
	(208, 6, 108, 6, 2, 3, 'TDR-EN030', NULL),
	(209, 6, 109, 6, 3, 2, 'ASC-EN012', NULL),
	(210, 7, 110, 7, 1, 2, 'SKS-EN052', NULL),
	(211, 8, 111, 8, 2, 4, 'TDR-EN060', NULL),
	(212, 9, 112, 9, 3, 3, 'ASC-EN071', NULL),
	(213, 10, 113, 10, 4, 1, 'SDIV-EN028', NULL),
	(214, 2, 114, 2, 3, 1, 'ASC-EN003', NULL);

INSERT INTO LAYOUTCELLTYPE VALUES (1, 'text'), (2, 'link');
INSERT INTO LAYOUTCONTENT VALUES
	(1, 1, 'Set', 'Skyforge Saga', NULL),
	(2, 2, 'Rulings', 'Emberwing Drake rulings', 'https://rules.example.test/cards/emberwing-drake'),
	(3, 1, 'Set', 'Tidal Requiem', NULL),
	(4, 1, 'Pendulum Effect', 'Once per turn: you can change the level of 1 monster you control to 4.', NULL),
	(5, 1, 'Set', 'Ashen Crown', NULL),
	(6, 1, 'Summoning Condition', 'Must be Fusion Summoned.', NULL),
	(7, 1, 'Set', 'Skyforge Saga', NULL),
	(8, 2, 'Rulings', 'Forgefire Rite rulings', 'https://rules.example.test/cards/forgefire-rite');
INSERT INTO LAYOUTLAYOUTCONTENTBRIDGE VALUES
	(201, 1, 1), (201, 2, 2), (203, 3, 1), (203, 4, 2), (207, 5, 1), (207, 6, 2), (210, 7, 1), (210, 8, 2);

INSERT INTO YUGIOHFILTERSMONSTERTYPE_MULA VALUES
	(1, 'en', 'Dragon'), (2, 'en', 'Spellcaster'), (3, 'en', 'Machine'),
	(4, 'en', 'Winged Beast'), (5, 'en', 'Fairy'), (6, 'en', 'Fiend'),
	(1, 'fr', 'Dragon'), (2, 'fr', 'Magicien'), (3, 'fr', 'Machine'),
	(4, 'fr', 'Bête Ailée'), (5, 'fr', 'Elfe'), (6, 'fr', 'Démon');
INSERT INTO YUGIOHFILTERSMONSTERSUBTYPE_MULA VALUES
	(1, 'en', 'Normal'), (2, 'en', 'Effect'), (3, 'en', 'Fusion'), (4, 'en', 'Tuner'), (5, 'en', 'Pendulum'),
	(1, 'fr', 'Normal'), (2, 'fr', 'Effet'), (3, 'fr', 'Fusion'), (4, 'fr', 'Syntoniseur'), (5, 'fr', 'Pendule');

-- (ID, pc, gc, exp, rarity, CARDTAG, NUMBER, CARDTYPE, ATTRIBUTE, ICON, LEVEL, PENDULUMSCALE, ATK, DEF,
--  type1..3, subtype1..2, TcgAdvanced, TcgTraditional)
INSERT INTO YUGIOHFILTERS VALUES
	(301, 101, 1, 1, 4, 'SKS-EN001', 1, 'Monster', 'FIRE', NULL, 7, NULL, 2600, 2000, 1, NULL, NULL, 2, NULL, 'Limited', 'Unlimited'),
	(302, 102, 1, 4, 1, 'SDIV-EN005', 5, 'Monster', 'FIRE', NULL, 7, NULL, 2600, 2000, 1, NULL, NULL, 2, NULL, 'Limited', 'Unlimited'),
	(303, 103, 2, 2, 3, 'TDR-EN014', 14, 'Monster', 'WATER', NULL, 4, 5, 1700, 1200, 2, NULL, NULL, 5, 2, 'Unlimited', 'Unlimited'),
	(304, 104, 3, 4, 1, 'SDIV-EN002', 2, 'Monster', 'EARTH', NULL, 4, NULL, 1900, 1600, 3, NULL, NULL, 1, NULL, 'Unlimited', 'Unlimited'),
	(305, 105, 3, 1, 1, 'SKS-EN020', 20, 'Monster', 'EARTH', NULL, 4, NULL, 1900, 1600, 3, NULL, NULL, 1, NULL, 'Unlimited', 'Unlimited'),
	(306, 106, 4, 1, 2, 'SKS-EN011', 11, 'Monster', 'WIND', NULL, 3, NULL, 1200, 800, 4, NULL, NULL, 4, 2, 'Semi-Limited', 'Unlimited'),
	(307, 107, 5, 3, 5, 'ASC-EN045', 45, 'Monster', 'LIGHT', NULL, 8, NULL, 2800, 2400, 5, NULL, NULL, 3, 2, 'Forbidden', 'Limited'),
	(308, 108, 6, 2, 3, 'TDR-EN030', 30, 'Monster', 'DARK', NULL, 4, NULL, 1800, 1000, 6, NULL, NULL, 2, NULL, 'Unlimited', 'Unlimited'),
	(309, 109, 6, 3, 2, 'ASC-EN012', 12, 'Monster', 'DARK', NULL, 4, NULL, 1800, 1000, 6, NULL, NULL, 2, NULL, 'Unlimited', 'Unlimited'),
	(310, 110, 7, 1, 2, 'SKS-EN052', 52, 'Spell', NULL, 'Quick-Play', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'Unlimited', 'Unlimited'),
	(311, 111, 8, 2, 4, 'TDR-EN060', 60, 'Spell', NULL, 'Field', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'Unlimited', 'Unlimited'),
	(312, 112, 9, 3, 3, 'ASC-EN071', 71, 'Trap', NULL, 'Counter', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'Limited', 'Unlimited'),
	(313, 113, 10, 4, 1, 'SDIV-EN028', 28, 'Trap', NULL, 'Continuous', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 'Unlimited', 'Unlimited'),
	(314, 114, 2, 3, 1, 'ASC-EN003', 3, 'Monster', 'WATER', NULL, 4, 5, 1700, 1200, 2, NULL, NULL, 5, 2, 'Unlimited', 'Unlimited');

INSERT INTO YUGIOHFILTERS_MULA
	SELECT f.ID, m.LANGUAGE, m.TOPLEFT, m.MIDDLE
	FROM YUGIOHFILTERS f INNER JOIN LAYOUTINFO_MULA m ON m.FK_LAYOUTINFO_ID = f.FK_GAMECARD_ID;

COMMIT;
